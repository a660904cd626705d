/*
 * Declares an Android Binder interface (it extends IInterface) for analytics: lifecycle calls, app
 * instance id lookup, event logging and reading or writing user and conditional user properties,
 * most of them taking a RequestInfo.
 */
package app.base;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AnalyticsService extends IInterface
{
    void initialize(RequestInfo info);

    void clearStoredData(RequestInfo info);
    void beginSession(RequestInfo info);
    void disconnect(RequestInfo info);

    String getAppInstanceId(RequestInfo info);

    List<ConditionalUserProperty> queryConditionalUserProperties(String origin, String name, RequestInfo info);
    /**
     * Same result type as the query above, but keyed by a prefix string instead of a RequestInfo.
     */
    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String name, String prefix);

    void setDefaultEventParameters(Bundle params, RequestInfo info);
    /**
     * Takes an explicit time and passes parameters and info as plain strings rather than EventData
     * and RequestInfo.
     */
    void logEventAtTime(long time, String name, String params, String info);
    void logEvent(EventData eventData, RequestInfo info);

    byte[] getEventBytes(EventData eventData, String name);

    List<UserAttribute> getUserPropertiesFiltered(String origin, String name, boolean b, RequestInfo info);
    /**
     * Prefix-keyed counterpart of the filtered lookup above.
     */
    List<UserAttribute> getUserProperties(String origin, String name, String prefix, boolean b);

    void setUserProperty(UserAttribute property, RequestInfo info);
    void setConditionalUserProperty(ConditionalUserProperty userProperty, RequestInfo info);
}
