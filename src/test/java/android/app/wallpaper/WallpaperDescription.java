package android.app.wallpaper;

/** Test-only stand-in: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class; SDK 35 lacks it. */
public final class WallpaperDescription {
}
