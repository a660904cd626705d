package app.base;

/**
 * The source that Sesame shortcut items take their ids from.
 */
public final class ShortcutIdSource {
}
