package app.base;

/**
 * Hash codes of primitive values.
 */
public final class Hashing {
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }
}
