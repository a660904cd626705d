/*
 * Builds each app-wide part once, in a fixed order, from one Context, and exposes them as final
 * fields. Several parts get this object while it is still being built, so a part can only rely on
 * the fields assigned before it.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogManager;

/**
 * The app-wide parts, built once by LauncherApplication.
 */
public final class LauncherAppState {
    public final Context context;
    public final SharedPreferences preferences;
    public final DialogManager dialogManager;
    public final ActivityResultHub activityResultHub;
    public final ActivityConnection activityConnection;
    public final WallpaperHelper wallpaperHelper;
    public final AnalyticsLogger analyticsLogger;
    public final RatingHelper ratingHelper;
    public final Navigator navigator;
    public final FontManager fontManager;
    public final HomeListState listState;
    public final HomeModel home;
    public final PermissionManager permissions;
    public final PromptManager prompts;
    public final ShortcutRepository shortcuts;
    public final SesameIntegrationController sesame;

    public LauncherAppState(Context context) {
        this.context = context;
        // The store's name is the package name plus "_preferences", e.g. com.example gives
        // com.example_preferences, opened in private mode.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // RemoteConfig gets the same store through a static field, so it reads the values this
        // object writes.
        RemoteConfig.preferences = preferences;
        this.dialogManager = new DialogManager(context);
        // The hub must exist before the permission manager, whose constructor adds itself to the
        // hub's listeners.
        this.activityResultHub = new ActivityResultHub();
        this.activityConnection = new ActivityConnection();
        this.wallpaperHelper = new WallpaperHelper(context);
        this.analyticsLogger = new AnalyticsLogger();
        this.ratingHelper = new RatingHelper(context);
        this.navigator = new Navigator(this);
        this.fontManager = new FontManager();
        this.listState = new HomeListState(this);
        this.home = new HomeModel();
        this.permissions = new PermissionManager(this);
        this.prompts = new PromptManager(this);
        this.shortcuts = new ShortcutRepository();
        // The tracker gets the same context, which it uses for package lookups and broadcast
        // registration.
        this.sesame = new SesameIntegrationController(this, new PackageTracker(context));
    }
}
