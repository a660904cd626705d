package app.base;

/**
 * Produces a flow's values.
 */
public interface Producer<T> {
}
