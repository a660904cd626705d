package app.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * An installed app's launcher entry: its component, label and icon.
 */
public final class AppInfo {
    public final Context context;
    public final ComponentName component;
    public final CharSequence label;
    public final Drawable icon;

    public AppInfo(Context context, ComponentName component, CharSequence label, Drawable icon) {
        this.context = context;
        this.component = component;
        this.label = label;
        this.icon = icon;
    }

    // True while the component is installed and enabled.
    public boolean canLaunch() {
        try {
            return this.context.getPackageManager().getActivityInfo(this.component, 0).isEnabled();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
