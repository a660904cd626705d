package b;

/**
 * The result of a failed connection.
 */
public final class JAOcZp2OeKRLhvX {
}
