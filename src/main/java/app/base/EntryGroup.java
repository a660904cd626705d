package app.base;

/**
 * A group of entries in an EntryStore.
 */
public final class EntryGroup {
}
