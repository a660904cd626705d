package app.base;

import android.util.Log;

/**
 * Reports errors that were handled; with no crash service in the app it writes them to the log.
 */
public final class ErrorReporter {
    public static void report(Throwable t, String message) {
        Log.e("ErrorReporter", message == null ? String.valueOf(t) : message, t);
    }
}
