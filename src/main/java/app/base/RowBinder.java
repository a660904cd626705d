package app.base;

/**
 * Binds a row position as the value of a column.
 */
public interface RowBinder extends BindTarget {
    void bindRow(int columnIndex, int position);
}
