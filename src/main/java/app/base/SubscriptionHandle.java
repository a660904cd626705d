package app.base;

/**
 * Something a screen subscribed to; dispose releases it.
 */
public interface SubscriptionHandle<T> {
    void dispose();
}
