/*
 * Turns a finger lift on a view into a wallpaper tap command. It converts the touch to screen
 * coordinates and marks the launcher's activity dispatcher as pending. It then posts a callback
 * that takes a weak reference to the launcher activity and sends COMMAND_TAP through
 * WallpaperManager with that activity's window token. The touch is never consumed.
 */
package app.base;

import android.app.WallpaperManager;
import android.graphics.Point;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperTapListener implements View.OnTouchListener {
    public final LauncherAppState launcherAppState;

    public WallpaperTapListener(LauncherAppState launcherAppState) {
        this.launcherAppState = launcherAppState;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Screen point is the view's on-screen origin plus the pointer's offset within the
            // view; a view at (100,400) touched at (20,30) gives (120,430).
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            final Point tapPoint = new Point(location[0], location[1]);
            // Picks the pointer that caused this event.
            int pointerIndex = event.getActionIndex();
            tapPoint.x += (int) event.getX(pointerIndex);
            tapPoint.y += (int) event.getY(pointerIndex);

            // Sends the tap to the wallpaper through the launcher activity's window
            ActivityDispatcher dispatcher = this.launcherAppState.activityConnection.dispatcher;
            dispatcher.pending.set(true);
            dispatcher.post(new Function1() {
                @Override
                public Object invoke(Object object) {
                    BaseLauncherActivity baseLauncherActivity = (BaseLauncherActivity)
                            ((WeakReference) object).get();
                    // If the activity is gone or has no window token, the tap is dropped.
                    if (baseLauncherActivity != null) {
                        final IBinder windowToken = AppUtils.getWindowToken(baseLauncherActivity);
                        if (windowToken != null) {
                            launcherAppState.wallpaperHelper
                                    .wallpaperManager.sendWallpaperCommand(windowToken,
                                    WallpaperManager.COMMAND_TAP, tapPoint.x, tapPoint.y, 0, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // Not consuming the event lets the view's own click handling proceed.
        return false;
    }
}
