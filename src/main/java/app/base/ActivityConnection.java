/*
 * Tracks which launcher activity is in the foreground. On resume it stores a weak reference in the
 * shared dispatcher, and on pause it clears that reference. Tasks posted through the dispatcher
 * and ExitHelper.exit therefore find null between screens, and a finished activity is never kept
 * alive.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities (LauncherApplication registers it) and keeps the resumed one in its
 * dispatcher.
 */
public final class ActivityConnection implements Application.ActivityLifecycleCallbacks {
    public final ActivityDispatcher dispatcher = new ActivityDispatcher();

    public ActivityConnection() {
        // Hands the dispatcher to ExitHelper, so exit finishes whichever launcher activity is
        // resumed; a later ActivityConnection replaces it there.
        ExitHelper.dispatcher = dispatcher;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof BaseLauncherActivity) {
            dispatcher.activity = new WeakReference<>((BaseLauncherActivity) activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The reference is cleared only when the paused activity is the tracked one, so a pause of
        // any other activity leaves the current reference in place.
        if (dispatcher.activity.get() == activity) {
            dispatcher.activity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
