/*
 * Wraps another drawable and draws it scaled by a fixed factor around the center of this
 * drawable's bounds. Alpha and color filter are passed straight to the wrapped icon. Size comes
 * from the icon's intrinsic size, and opacity is always reported as translucent. The Companion
 * builds instances from a resource id or a drawable.
 */
package app.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn over the wallpaper at a scale of its bounds, around their center.
 */
public final class WallpaperIconDrawable extends Drawable {
    public static final Companion Companion = new Companion();
    public final Drawable icon;
    public final float scale;

    public WallpaperIconDrawable(Drawable icon, float scale) {
        this.icon = icon;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The save keeps the scale to this icon, and restoreToCount also pops any saves the icon
        // left, so later drawing is unscaled.
        int saved = canvas.save();
        // Example: scale 0.5 over bounds 0..100 draws the icon within 25..75 on each axis.
        canvas.scale(this.scale, this.scale, bounds.exactCenterX(), bounds.exactCenterY());
        this.icon.setBounds(bounds);
        this.icon.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Makes the icons.
     */
    public static final class Companion {
        // Mask 4 gives scale its default, 1.
        public WallpaperIconDrawable fromResource(Companion self, int res, Context context, float scale, int mask) {
            return fromDrawable(context.getDrawable(res), context, (mask & 4) != 0 ? 1f : scale);
        }

        public WallpaperIconDrawable fromDrawable(Drawable drawable, Context context, float scale) {
            // context is not used, and the drawable is wrapped as given.
            return new WallpaperIconDrawable(drawable, scale);
        }
    }
}
