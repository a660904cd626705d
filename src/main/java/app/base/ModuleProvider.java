package app.base;

/**
 * Hands out a new ProvidedService from its module on each get.
 */
public final class ModuleProvider implements ValueProvider<ProvidedService> {
    public final ServiceModule module;

    public ModuleProvider(ServiceModule module) {
        this.module = module;
    }

    @Override
    public ProvidedService get() {
        return module.provide();
    }
}
