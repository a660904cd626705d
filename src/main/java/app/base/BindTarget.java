package app.base;

/**
 * Something query arguments are bound to.
 */
public interface BindTarget {
}
