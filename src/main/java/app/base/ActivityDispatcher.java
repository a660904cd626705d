package app.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * Runs tasks on the main thread with a reference to the resumed activity (empty when none).
 */
public final class ActivityDispatcher {
    public final AtomicBoolean pending = new AtomicBoolean();
    public volatile WeakReference<BaseLauncherActivity> activity = new WeakReference<>(null);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Function1 task) {
        handler.post(() -> {
            pending.set(false);
            task.invoke(activity);
        });
    }
}
