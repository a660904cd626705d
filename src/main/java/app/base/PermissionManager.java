package app.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the one runtime permission the Sesame bridge needs, asks for it, and tells its listeners
 * when a result for it arrives.
 */
public final class PermissionManager implements ActivityResultHub.Listener {
    public static final String PERMISSION = "ninja.sesame.app.edge.permission.BRIDGE";
    private static final int REQUEST_CODE = 11;
    private final LauncherAppState app;
    private final List<Listener> listeners = new ArrayList<>();

    public PermissionManager(LauncherAppState app) {
        this.app = app;
        app.activityResultHub.listeners.add(this);
    }

    // Mask bit 2 gives the flag its default, false; the flag's meaning isn't shown and it is not read.
    public static void addListener(PermissionManager manager, Listener listener, boolean flag, int mask) {
        manager.listeners.add(listener);
    }

    public State getState() {
        return new State(this.app.context.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED);
    }

    public void request(Activity activity) {
        activity.requestPermissions(new String[] {PERMISSION}, REQUEST_CODE);
    }

    @Override
    public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPermissionResult(Activity activity, int requestCode, String permission, boolean granted) {
        if (PERMISSION.equals(permission)) {
            for (Listener listener : new ArrayList<>(this.listeners)) {
                listener.refreshPrompts(new PermissionUpdate(permission, granted));
            }
        }
    }

    /**
     * Told when a result for the permission arrives.
     */
    public interface Listener {
        void refreshPrompts(PermissionUpdate update);
    }

    /**
     * The permission's state when asked.
     */
    public static final class State {
        public final boolean granted;

        public State(boolean granted) {
            this.granted = granted;
        }
    }
}
