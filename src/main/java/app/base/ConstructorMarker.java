package app.base;

/**
 * Marks the constructors that only generated code calls.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
