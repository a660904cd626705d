/*
 * Iterates an array from index 0 upward through a public cursor. Reading past the end becomes a
 * NoSuchElementException, and removal is always refused.
 */
package app.base;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, ReadOnlyMarker {
    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // array[index++] has already moved the cursor before the access failed. Stepping back
            // leaves index at array.length, so hasNext stays false and later calls fail the same
            // way.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * Throws an [UnsupportedOperationException] to indicate that this [MutableIterator] is read-only.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
