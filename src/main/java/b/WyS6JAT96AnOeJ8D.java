package b;

/**
 * Sign-in options.
 */
public final class WyS6JAT96AnOeJ8D {
}
