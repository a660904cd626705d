package app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Launch-intent and error-toast helpers for the app's click actions.
 */
public final class UiUtils {
    /**
     * Adds the new-task flags (mask bit 1 turns on taskOnHome) and the source view's screen rect.
     */
    public static Intent prepareIntent(Intent intent, boolean taskOnHome, int mask, View source) {
        AppUtils.addNewTaskFlagsDefault(intent, taskOnHome, mask);
        if (source != null) {
            intent.setSourceBounds(AppUtils.getScreenBounds(source));
        }
        return intent;
    }

    public static void showError(Context context, int res, Context unused, int mask) {
        Toast.makeText(context, context.getString(res), Toast.LENGTH_SHORT).show();
    }

    public static void showErrorWithException(Context context, int res, Context unused, int mask, Throwable e, String message) {
        showError(context, res, unused, mask);
        ErrorReporter.report(e, message);
    }
}
