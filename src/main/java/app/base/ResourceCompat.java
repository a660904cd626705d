package app.base;

/**
 * Shared lock for resource loading.
 */
public final class ResourceCompat {
    public static final Object LOCK = new Object();
}
