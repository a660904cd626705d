package app.base;

/**
 * Key of a throwable in SuppressedExceptionCache.
 */
public final class ThrowableKey {
}
