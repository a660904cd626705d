package app.base;

import android.app.Activity;
import android.content.Context;

/**
 * A settings screen: builds its entries into a model for the page that shows it, which it can
 * close.
 */
public abstract class PreferenceScreen {
    public final LauncherAppState launcher;
    public final Context context;
    public final String baseKey;
    /** The activity showing this screen; set by it. */
    public Activity host;

    public PreferenceScreen(LauncherAppState launcher, String baseKey) {
        this.launcher = launcher;
        this.context = launcher.context;
        this.baseKey = baseKey;
    }

    public abstract String getScreenKey();

    /** Builds this screen's model, adds it to the parent builder and returns it. */
    public abstract PreferenceScreenModel buildScreen(PreferenceScreenModel.Builder parent);

    public void closeScreen() {
        host.finish();
    }
}
