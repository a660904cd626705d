package app.base;

/**
 * Wraps one value, which may be null, for the measurement service.
 */
public final class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
