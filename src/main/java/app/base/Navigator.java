/*
 * Maps a destination object to what it opens. Only CreditsAction is handled, with a dialog titled
 * with the credits label that shows the credits text; any other destination does nothing.
 */
package app.base;

import dralalio.launcher.R;
import kotlin.Unit;

/**
 * Opens the app's destinations; the credits are shown in a sheet dialog.
 */
public final class Navigator {
    private final LauncherAppState app;

    public Navigator(LauncherAppState app) {
        this.app = app;
    }

    public void navigateTo(Object destination) {
        if (destination instanceof CreditsAction) {
            // The lambda fills in the dialog and returns Unit, as a Kotlin function must.
            app.dialogManager.show(true, false, dialog -> {
                dialog.setTitle(R.string.pref_credits);
                dialog.message = app.context.getText(R.string.credits_message);
                return Unit.INSTANCE;
            });
        }
    }
}
