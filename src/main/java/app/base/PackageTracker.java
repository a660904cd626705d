/*
 * Reports a package's state to a TrackedPackage: once at once in track, then on each added,
 * removed or changed broadcast that names the package. It counts a package as enabled only when it
 * is installed and its ApplicationInfo is enabled; a package that cannot be found counts as
 * disabled.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Reports whether a package is installed and enabled: once on track, then on each package
 * broadcast that names it.
 */
public final class PackageTracker {
    private final Context context;

    public PackageTracker(Context context) {
        this.context = context;
    }

    public void track(final TrackedPackage tracked) {
        // The state is reported before the receiver is registered, so the caller gets the current
        // state without waiting for a broadcast.
        report(tracked);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI; a filter without this scheme would match none
        // of them.
        filter.addDataScheme("package");
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                // For package:com.example.app the scheme-specific part is com.example.app, so
                // broadcasts about other packages are ignored.
                if (data != null && tracked.packageName.equals(data.getSchemeSpecificPart())) {
                    report(tracked);
                }
            }
        }, filter);
    }

    private void report(TrackedPackage tracked) {
        boolean enabled;
        try {
            enabled = this.context.getPackageManager().getApplicationInfo(tracked.packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }
        if (enabled) {
            tracked.onEnabled();
        } else {
            tracked.onDisabled();
        }
    }

    /**
     * A package whose state is reported to onEnabled and onDisabled.
     */
    public static class TrackedPackage {
        public final String packageName;
        public boolean enabled;

        public TrackedPackage(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Both callbacks do nothing by default; subclasses override them.
         */
        public void onEnabled() {
        }

        public void onDisabled() {
        }
    }
}
