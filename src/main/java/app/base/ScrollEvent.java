package app.base;

/**
 * What the home list is asked to do with its scroll.
 */
public enum ScrollEvent {
    SCROLL_CANCEL,
    SCROLL_TO_ITEM_INFO,
    SCROLL_TO_TOP
}
