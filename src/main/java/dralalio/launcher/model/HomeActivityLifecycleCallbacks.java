package dralalio.launcher.model;

import app.base.HomeLifecycleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners the home activity tells of scroll ticks and of scrolling cut short.
 */
public final class HomeActivityLifecycleCallbacks {
    public final List<HomeLifecycleListener> listeners = new CopyOnWriteArrayList<>();
}
