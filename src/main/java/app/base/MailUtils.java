package app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * Writes mail through the user's mail app.
 */
public final class MailUtils {
    public static final MailUtils INSTANCE = new MailUtils();

    /** Opens a new mail with the subject and body, to the address when one is given. */
    public void sendMail(Context context, String subject, String body, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address == null ? "" : address)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtils.showError(context, R.string.error_app_not_available, context, 0);
        }
    }
}
