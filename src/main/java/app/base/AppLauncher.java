package app.base;

import android.content.Intent;
import android.view.View;

/**
 * Starts apps from the home.
 */
public final class AppLauncher {
    public static final Companion Companion = new Companion();

    /**
     * The launch calls.
     */
    public static final class Companion {
        // Starts the app's launcher activity with transition options from the view. Mask 24 gives
        // both flags their default, false; no launch reads them.
        public void launchWithDefaults(Companion self, LauncherAppState app, View view, AppInfo info, boolean b1, boolean b2, int mask) {
            Intent intent = Intent.makeMainActivity(info.component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            app.context.startActivity(intent, TransitionHelper.INSTANCE.optionsFor(view));
        }
    }
}
