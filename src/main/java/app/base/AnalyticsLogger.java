package app.base;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records analytics events; with no analytics service in the app it keeps their names and logs
 * them.
 */
public final class AnalyticsLogger {
    public final List<String> events = new ArrayList<>();

    /** Mask bit 2 leaves params at its default, null. */
    public static void logEvent(AnalyticsLogger logger, String event, Bundle params, int mask) {
        if ((mask & 2) != 0) {
            params = null;
        }
        logger.events.add(event);
        Log.d("AnalyticsLogger", event + " " + params);
    }
}
