package app.base;

import android.view.View;

import java.util.ArrayList;

/**
 * A spring animation of one property of a view; active while it runs.
 */
public class SpringAnimator extends ViewProperty<SpringAnimator> {
    public SpringConfig config;
    public boolean active;
    public final ArrayList<ViewProperty.Listener> listeners = new ArrayList<>();

    public SpringAnimator(View view, ViewProperty.Type type) {
    }

    // The slot is set to null rather than removed, so indexes stay unchanged during a callback.
    public void removeListener(ViewProperty.Listener listener) {
        int index = listeners.indexOf(listener);
        if (index >= 0) {
            listeners.set(index, null);
        }
    }
}
