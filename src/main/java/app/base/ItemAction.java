package app.base;

/**
 * What a list row does when used.
 */
public interface ItemAction {
}
