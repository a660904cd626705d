package b;

/**
 * Sign-in callbacks.
 */
public final class HadieT3Z1TGC6X {
    /**
     * Receives a failed connection.
     */
    public interface ZNwjsbvwdK76Ax extends F1H2bpO7LqTdnMDv9UN9fIS {
        void fVfu3DZkwH(JAOcZp2OeKRLhvX result);
    }
}
