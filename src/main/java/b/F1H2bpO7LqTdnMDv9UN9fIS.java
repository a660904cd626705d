package b;

/**
 * Callback of a sign-in result.
 */
public interface F1H2bpO7LqTdnMDv9UN9fIS {
}
