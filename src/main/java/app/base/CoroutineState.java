package app.base;

/**
 * Marks a call that has suspended; its value arrives later through the continuation.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED
}
