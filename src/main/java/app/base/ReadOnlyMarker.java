package app.base;

/**
 * Marks an iterator or collection that cannot be changed through it.
 */
public interface ReadOnlyMarker {
}
