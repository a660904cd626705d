/*
 * Mutable, serializable holder for one int that prints as its value.
 */
package b;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
