/*
 * Abstract hook that records one throwable as suppressed by another.
 */
package app.base;

public abstract class SuppressedHandler {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
