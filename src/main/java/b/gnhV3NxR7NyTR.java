package b;

/**
 * Base of a receiver of sign-in callbacks.
 */
public abstract class gnhV3NxR7NyTR {
}
