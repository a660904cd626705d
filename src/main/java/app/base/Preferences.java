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

    public static String format(String prefix, int n, String suffix) {
        return prefix + n + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    // Called as lerp(end, start, t, start): t = 0 gives start and t = 1 gives end.
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
