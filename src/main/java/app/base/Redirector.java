package app.base;

/**
 * Turns a redirecting result into the next input.
 */
public interface Redirector<TInput, TResult> {
}
