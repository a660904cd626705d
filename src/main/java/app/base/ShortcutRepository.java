package app.base;

/**
 * The app's Sesame shortcuts; holds the id source their items share.
 */
public final class ShortcutRepository {
    private final ShortcutIdSource idSource = new ShortcutIdSource();

    public ShortcutIdSource getIdSource() {
        return this.idSource;
    }
}
