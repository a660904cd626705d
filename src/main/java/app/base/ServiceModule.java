/*
 * Builds a new ProvidedService on each call to provide.
 */
package app.base;

/**
 * Makes the ProvidedService.
 */
public final class ServiceModule {
    public ProvidedService provide() {
        return new ProvidedService();
    }
}
