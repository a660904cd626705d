/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves.
 * It connects only when the Sesame app (package ninja.sesame.app.edge) is installed.
 */
package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The launcher's link to Sesame: init connects, disconnect drops the link.
 */
public final class SesameFrontend {
    private static SesameInitOnComplete connection;

    public static void init(Context context, SesameInitOnComplete callback) {
        try {
            context.getPackageManager().getApplicationInfo("ninja.sesame.app.edge", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        connection = callback;
        callback.onConnect();
    }

    public static void disconnect(Context context) {
        SesameInitOnComplete callback = connection;
        connection = null;
        if (callback != null) {
            callback.onDisconnect();
        }
    }

    public static boolean getIntegrationState(Context context) {
        return connection != null;
    }
}
