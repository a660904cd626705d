package app.base;

/**
 * A list item that stands for an installed app.
 */
public interface AppBacked {
    AppInfo getApp();
}
