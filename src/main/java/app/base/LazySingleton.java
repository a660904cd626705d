/*
 * Shared instance whose get returns whatever a supplier returns. That supplier is built by
 * Providers.memoize around a ModuleProvider over a new ServiceModule.
 */
package app.base;

public final class LazySingleton implements ValueProvider {
    public static LazySingleton instance = new LazySingleton();
    public final ValueProvider<ProvidedService> supplier;

    public LazySingleton() {
        final ServiceModule src = new ServiceModule();
        supplier = Providers.memoize(new ModuleProvider(src));
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
