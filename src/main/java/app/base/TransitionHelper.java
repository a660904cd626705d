package app.base;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Start options for launched activities: a reveal from the clicked view, else the basic ones.
 */
public final class TransitionHelper {
    public static final TransitionHelper INSTANCE = new TransitionHelper();

    public Bundle optionsFor(View view) {
        if (view == null) {
            return null;
        }
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }

    public Bundle defaultOptions(Context context) {
        return ActivityOptions.makeBasic().toBundle();
    }
}
