package app.base;

/**
 * Told by the home scroll controller whether the home list is scrolling.
 */
public abstract class ScrollStateObserver {
    public boolean scrolling;

    public abstract void update();
}
