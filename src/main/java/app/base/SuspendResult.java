package app.base;

/**
 * Bridges a callback to a continuation. A resume that comes before awaitResult gives the value at
 * once; a later one is passed to the delegate. A second resume throws.
 */
public class SuspendResult<T> implements Continuation<T> {
    private final Continuation<? super T> delegate;
    private boolean suspended;
    private boolean resumed;
    private T value;

    public SuspendResult(Continuation<? super T> delegate) {
        this.delegate = delegate;
    }

    public synchronized Object awaitResult() {
        if (resumed) {
            return value;
        }
        suspended = true;
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    @Override
    public void resume(T value) {
        if (!set(value)) {
            throw new IllegalStateException("Already resumed");
        }
    }

    // Keeps the first value and passes it on if the caller has suspended; false when one was kept.
    boolean set(T value) {
        synchronized (this) {
            if (resumed) {
                return false;
            }
            resumed = true;
            this.value = value;
            if (!suspended) {
                return true;
            }
        }
        delegate.resume(value);
        return true;
    }
}
