package b;

/**
 * A client API.
 */
public final class SAtG8Sa8NxQxRsV29ImE3C {
    /**
     * Builds clients of type C from options of type O.
     */
    public static class EsbxvKXn8pTenurO<C, O> {
    }
}
