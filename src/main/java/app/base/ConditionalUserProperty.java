package app.base;

/**
 * A user property that AnalyticsService sets only under a condition.
 */
public final class ConditionalUserProperty {
}
