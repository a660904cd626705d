package b;

/**
 * The event store.
 */
public final class EventStore {
    /**
     * Maps one value to another.
     */
    public interface Function {
        Object apply(Object value);
    }
}
