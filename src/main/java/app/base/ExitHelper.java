package app.base;

/**
 * Leaves the current screen when nothing else took the back press.
 */
public final class ExitHelper {
    /** The running app's dispatcher, set by its ActivityConnection. */
    static ActivityDispatcher dispatcher;

    public static void exit() {
        BaseLauncherActivity activity = dispatcher == null ? null : dispatcher.activity.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
