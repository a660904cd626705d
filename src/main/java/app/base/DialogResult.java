package app.base;

/**
 * How a sheet dialog was left: by its positive or negative button, or any other way.
 */
public enum DialogResult {
    POSITIVE, NEGATIVE, NEUTRAL
}
