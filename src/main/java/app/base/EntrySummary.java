package app.base;

/**
 * A summary row of an EntryStore.
 */
public final class EntrySummary {
}
