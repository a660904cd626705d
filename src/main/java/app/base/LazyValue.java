package app.base;

/**
 * A value made by its provider on first use, once, even when several threads ask at the same
 * time.
 */
public final class LazyValue {
    private ValueProvider<?> provider;
    private Object value;

    public LazyValue(ValueProvider<?> provider) {
        this.provider = provider;
    }

    public synchronized Object getValue() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
