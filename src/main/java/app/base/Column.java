package app.base;

/**
 * A column of a query: its kind and its index.
 */
public class Column {
    public final int kind;
    public final int index;

    public Column(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
