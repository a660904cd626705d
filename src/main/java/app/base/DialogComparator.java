package app.base;

import java.util.Objects;

/**
 * Null-safe equality, under the names its callers use.
 */
public final class DialogComparator {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }
}
