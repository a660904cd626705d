package app.base;

/**
 * Supplies a message's text, with a fallback for when the primary text is missing.
 */
public interface MessageSource {
    CharSequence primaryText();

    CharSequence fallbackText();
}
