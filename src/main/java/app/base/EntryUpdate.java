package app.base;

/**
 * Updates to an EntryStore.
 */
public final class EntryUpdate {
    /**
     * Moves the target entry to the given id.
     */
    public static final class Change {
        public final StoredEntry target;
        public final int id;

        public Change(StoredEntry target, int id) {
            this.target = target;
            this.id = id;
        }
    }
}
