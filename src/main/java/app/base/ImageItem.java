/*
 * Builds a list item whose title and icon come either from the values passed in or from resource
 * ids, with bits of a mask choosing which. It also stores an image that is never null and returns
 * it as the fallback image.
 */
package app.base;

import android.graphics.drawable.Drawable;

public final class ImageItem extends BaseItem {
    public final ItemImage fallbackImage;

    // each set bit of defaultsMask replaces the matching argument with its default value
    public ImageItem(LauncherAppState app, int titleRes, String title, int iconRes, Drawable icon, ItemAction action, ItemImage image, int itemId, int defaultsMask) {
        // Bit 4 takes the title from getString and bit 16 takes the icon from getDrawable. Bits 2
        // and 8 turn the resource id passed to those calls into 0. For example, mask 4 gives
        // getString(titleRes).
        super(app, (defaultsMask & 128) != 0 ? 0 : itemId, new ItemContent(app, 0, (defaultsMask & 4) != 0 ? app.context.getString((defaultsMask & 2) != 0 ? 0 : titleRes) : title, 0, (defaultsMask & 16) != 0 ? app.context.getDrawable((defaultsMask & 8) != 0 ? 0 : iconRes) : icon, action, 0, false, false, 10), ItemStyle.defaultStyle(), null, 16);
        ItemImage imageOrNull = (defaultsMask & 64) != 0 ? null : image;
        // A null image, or bit 64, falls back to ItemImages.DEFAULT.
        this.fallbackImage = imageOrNull == null ? ItemImages.DEFAULT : imageOrNull;
    }

    @Override
    public ItemImage getFallbackImage() {
        return this.fallbackImage;
    }
}
