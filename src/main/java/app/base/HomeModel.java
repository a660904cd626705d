package app.base;

import androidx.lifecycle.MutableLiveData;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;

/**
 * Home-wide state: the home's lifecycle listeners and the scroll events the home list follows.
 */
public final class HomeModel {
    public final HomeActivityLifecycleCallbacks lifecycleCallbacks = new HomeActivityLifecycleCallbacks();
    public final Events events = new Events();

    /**
     * The scroll events; the home list observes them and scrolls. Main thread only.
     */
    public static final class Events extends MutableLiveData<ScrollEvent> {
        public void post(ScrollEvent event) {
            setValue(event);
        }
    }
}
