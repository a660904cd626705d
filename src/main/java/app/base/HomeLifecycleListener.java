package app.base;

/**
 * Listens to the home's scroll ticks and to a scroll cut short.
 */
public interface HomeLifecycleListener {
    void onScrollTick(long time);

    void onScrollCancel();
}
