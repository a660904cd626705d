package app.base;

/**
 * Default values of spring-driven flows.
 */
public final class SpringDefaults {
    public static float initialValue() {
        return 0f;
    }
}
