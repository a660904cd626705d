package app.base;

import android.content.SharedPreferences;

/**
 * Small string and preference helpers shared across the app.
 */
public final class Preferences {
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
