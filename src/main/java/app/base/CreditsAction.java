package app.base;

/**
 * Names the credits as a destination for the navigator.
 */
public final class CreditsAction {
    public final LauncherAppState launcher;

    public CreditsAction(LauncherAppState launcher) {
        this.launcher = launcher;
    }
}
