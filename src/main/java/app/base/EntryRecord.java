package app.base;

/**
 * The id and state of a stored entry; state 0 means it may be swapped.
 */
public class EntryRecord {
    public final int id;
    public final int state;

    public EntryRecord(int id, int state) {
        this.id = id;
        this.state = state;
    }
}
