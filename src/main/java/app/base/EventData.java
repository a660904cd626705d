package app.base;

/**
 * An event handed to AnalyticsService.
 */
public final class EventData {
}
