package app.base;

public final class ActiveState implements HELMkw6Cp1xXyNbwYVsRK0pbxLU {
    /**
     * Shared instance; it has no fields, so all uses are interchangeable.
     */
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
