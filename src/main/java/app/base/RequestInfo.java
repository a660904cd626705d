package app.base;

/**
 * Details of the app that makes an AnalyticsService request.
 */
public final class RequestInfo {
}
