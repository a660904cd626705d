package app.base;

/**
 * Time limits of background work.
 */
public interface TimeLimits {
}
