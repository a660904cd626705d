package app.base;

import android.content.SharedPreferences;

/**
 * Remotely set flags; with no remote config service in the app they are read from the app's
 * preferences.
 */
public final class RemoteConfig {
    /** Set by LauncherAppState. */
    public static SharedPreferences preferences;

    /** The flag's value, or null when it is unset. */
    public static Boolean getBoolean(String key) {
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }
}
