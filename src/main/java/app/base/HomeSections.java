package app.base;

/**
 * The sections of the home list.
 */
public final class HomeSections {
    /**
     * One section.
     */
    public interface Section {
    }
}
