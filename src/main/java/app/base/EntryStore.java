/*
 * Abstract store of entries looked up by key, group and timestamp, or by integer index and id.
 * Subclasses supply every operation except mergeAll. mergeAll drives swapEntries with ids taken
 * from a batch of changes.
 */
package app.base;

import java.util.List;

public abstract class EntryStore {
    public abstract StoredEntry queryEntry(String key, String group, long timestamp);
    public abstract Integer countItems();
    /**
     * Null slots in items are skipped. Each other change must target a record whose state is 0.
     * The first change that does not stops the loop with an IllegalStateException, and swaps
     * already made by earlier changes stay applied.
     */
    public void mergeAll(EntryUpdate.Change[] items) {
        for (EntryUpdate.Change item : items) {
            if (item != null) {
                EntryRecord entry = item.target.record;
                if (!(entry.state == 0)) {
                    throw new IllegalStateException("Check failed.".toString());
                } else {
                    // The target record's id goes first and the change's own id second. For
                    // example, a record id 7 and a change id 12 call swapEntries(7, 12).
                    swapEntries(entry.id, item.id);
                }
            }
        }
    }

    public abstract EntrySummary[] listEntries();
    public abstract void insert(StoredEntry entry);
    public abstract void insertAll(List<StoredEntry> entries);
    public abstract int[] getIndexes(String key, long timestamp);
    public abstract int lookupId(String key);
    public abstract List<StoredEntry> queryAll(String key, long timestamp);
    public abstract byte[] readBytes(String key, String group, long timestamp);
    public abstract StoredEntry getByIndex(int index);
    public abstract List<StoredEntry> findSince(long timestamp);
    public abstract void updateAll(List<StoredEntry> entries);
    public abstract byte[] readBlob(int index);
    public abstract Integer queryEntryId(String key, String group, long timestamp);
    public abstract void deleteEntries(StoredEntry... entries);
    public abstract StoredEntry[] getEntries();
    public abstract void flush();
    public abstract EntryGroup[] getGroups();
    /**
     * mergeAll calls this with the record id as from and the change id as to.
     */
    public abstract void swapEntries(int from, int to);
    public abstract void removeIds(int[] ids);
    public abstract Integer findLatestId(String key, long timestamp);
    public abstract int countMatching(List<String> keys);
    public abstract void deleteRows(List<Integer> rows);
    public abstract void save(StoredEntry entry);
    public abstract List<Integer> findIds(long timestamp, int limit);
}
