package app.base;

import kotlin.Unit;

/**
 * A SuspendResult that ignores resumes after the first. With no parent job nothing cancels it, so
 * the cancellation handler is only kept.
 */
public class CancellableContinuation<T> extends SuspendResult<T> implements ResumableContinuation<T> {
    private Action<? super Throwable, Unit> cancellationHandler;

    public CancellableContinuation(Continuation<? super T> delegate, int resumeMode) {
        super(delegate);
    }

    public void initCancellation() {
    }

    public void invokeOnCancellation(Action<? super Throwable, Unit> handler) {
        cancellationHandler = handler;
    }

    public Object getResult() {
        return awaitResult();
    }

    @Override
    public void resume(T value) {
        set(value);
    }
}
