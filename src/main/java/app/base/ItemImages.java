package app.base;

/**
 * The images list rows fall back to.
 */
public final class ItemImages {
    public static final ItemImage DEFAULT = new ItemImage();
}
