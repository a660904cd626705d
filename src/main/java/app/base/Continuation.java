package app.base;

/**
 * Receives the value a suspended call resumes with.
 */
public interface Continuation<T> {
    void resume(T value);
}
