package app.base;

/**
 * Marks what shows the app's dialogs.
 */
public interface DialogHost {
}
