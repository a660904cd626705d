package app.base;

/**
 * A value handed out on demand.
 */
public interface ValueProvider<T> {
    T get();
}
