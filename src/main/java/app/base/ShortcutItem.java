package app.base;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * One Sesame shortcut as the launcher lists it, with the number it was given.
 */
public final class ShortcutItem {
    public final LauncherAppState app;
    public final SesameShortcut shortcut;
    public final int id;
    public final ShortcutIdSource idSource;

    public ShortcutItem(LauncherAppState app, SesameShortcut shortcut, int id, ShortcutIdSource idSource) {
        this.app = app;
        this.shortcut = shortcut;
        this.id = id;
        this.idSource = idSource;
    }
}
