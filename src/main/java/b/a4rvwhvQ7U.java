package b;

/**
 * Encoding of event payloads.
 */
public final class a4rvwhvQ7U {
}
