package app.base;

/**
 * Cleans up finished background work.
 */
public interface WorkCleaner {
}
