package app.base;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands activity and permission results to its listeners, and holds the home state that started
 * screens observe.
 */
public final class ActivityResultHub {
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final DialogQueue<Integer> homeState = new DialogQueue<>();

    /**
     * Told of every activity result and of each permission's grant result.
     */
    public interface Listener {
        void onResult(Activity activity, int requestCode, int resultCode, Intent data);

        void onPermissionResult(Activity activity, int requestCode, String permission, boolean isGranted);
    }
}
