package app.base;

/**
 * A permission result as told to PermissionManager's listeners.
 */
public final class PermissionUpdate {
    public final String permission;
    public final boolean granted;

    public PermissionUpdate(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }
}
