package app.base;

/**
 * Null-safe equality under the name the glance tile uses; the logic is DialogComparator's.
 */
public final class E9IALw0RE2ocUni5YB {
    public static boolean UTcYXqNhZOK8A(Object a, Object b) {
        return DialogComparator.areEqual(a, b);
    }
}
