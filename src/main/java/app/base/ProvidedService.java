package app.base;

/**
 * The app-wide service that LazySingleton hands out.
 */
public final class ProvidedService {
}
