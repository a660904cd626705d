package app.base;

import android.app.WallpaperManager;
import android.content.Context;

/**
 * Gives the app the system's wallpaper manager.
 */
public final class WallpaperHelper {
    public final WallpaperManager wallpaperManager;

    public WallpaperHelper(Context context) {
        this.wallpaperManager = WallpaperManager.getInstance(context);
    }
}
