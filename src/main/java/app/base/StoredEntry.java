package app.base;

/**
 * An entry row of an EntryStore.
 */
public class StoredEntry {
    public final EntryRecord record;

    public StoredEntry(EntryRecord record) {
        this.record = record;
    }
}
