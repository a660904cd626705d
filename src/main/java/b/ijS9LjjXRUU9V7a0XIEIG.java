package b;

/**
 * Told when a client's connection fails.
 */
public interface ijS9LjjXRUU9V7a0XIEIG {
    void ASnLb0mr6cTSNunG1qZnYkyOypS0i(JAOcZp2OeKRLhvX result);
}
