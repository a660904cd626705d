package app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page in the store so the user can rate it.
 */
public final class RatingHelper {
    private final Context context;

    public RatingHelper(Context context) {
        this.context = context;
    }

    /** False when no store app is there to open the page. */
    public boolean tryRate(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent, TransitionHelper.INSTANCE.optionsFor(view));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
