package app.base;

/**
 * A continuation handed to the code that will resume it.
 */
public interface ResumableContinuation<T> extends Continuation<T> {
}
