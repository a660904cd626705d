package app.base;

/**
 * A user property read from or written to AnalyticsService.
 */
public final class UserAttribute {
}
