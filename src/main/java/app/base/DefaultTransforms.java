package app.base;

/**
 * The producer used when a flow's values pass through unchanged.
 */
public final class DefaultTransforms {
    public static final Producer<Object> IDENTITY = new Producer<Object>() {
    };
}
