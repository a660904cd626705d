package app.base;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs billing errors and reads the response fields of a billing bundle.
 */
public final class BillingLogger {
    public static void logError(String tag, String msg) {
        Log.w(tag, msg);
    }

    // 0 (OK) when the bundle has no code.
    public static int getResponseCode(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
