package app.base;

import android.os.Build;

/**
 * Platform features the app checks at run time.
 */
public final class Flags {
    // Configuration.getLocales arrived in API 24.
    public static final boolean LOCALE_LIST_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
}
