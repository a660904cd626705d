package app.base;

/**
 * Shortens a stack trace before it is reported.
 */
public interface StackTraceReducer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
