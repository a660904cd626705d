package app.base;

/**
 * How a list row looks; the app has one style.
 */
public final class ItemStyle {
    private static final ItemStyle DEFAULT = new ItemStyle();

    public static ItemStyle defaultStyle() {
        return DEFAULT;
    }
}
