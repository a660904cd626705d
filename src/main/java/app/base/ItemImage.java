package app.base;

/**
 * The image of a list row.
 */
public class ItemImage {
}
