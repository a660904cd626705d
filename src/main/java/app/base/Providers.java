package app.base;

/**
 * Helpers over ValueProvider.
 */
public final class Providers {
    /**
     * Asks the source once, on the first get from any thread, and hands out that value after.
     */
    public static <T> ValueProvider<T> memoize(final ValueProvider<T> source) {
        return new ValueProvider<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = source.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
