package app.base;

import android.graphics.drawable.Drawable;

/**
 * What a list row shows: title, icon and its action.
 */
public final class ItemContent {
    public final CharSequence title;
    public final Drawable icon;
    public final ItemAction action;

    // A non-zero titleRes or iconRes is loaded in place of title or icon; mask bits 2 and 8 give
    // them their default, 0. The int and the two flags are not read.
    public ItemContent(LauncherAppState app, int titleRes, String title, int iconRes, Drawable icon, ItemAction action, int extra, boolean flag1, boolean flag2, int mask) {
        int titleId = (mask & 2) != 0 ? 0 : titleRes;
        int iconId = (mask & 8) != 0 ? 0 : iconRes;
        this.title = titleId != 0 ? app.context.getText(titleId) : title;
        this.icon = iconId != 0 ? app.context.getDrawable(iconId) : icon;
        this.action = action;
    }
}
