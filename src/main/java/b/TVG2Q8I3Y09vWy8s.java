package b;

/**
 * Argument checks.
 */
public final class TVG2Q8I3Y09vWy8s {
    /**
     * Returns reference, or throws NullPointerException with the message when it is null.
     */
    public static <T> T KxRDzRScWcQcb7S45mId9FweXw(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
