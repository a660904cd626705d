/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves.
 */
package ninja.sesame.lib.bridge.v1;

/**
 * One Sesame shortcut; its id may be null.
 */
public class SesameShortcut {
    public String id;
}
