package dralalio.launcher.util;

/**
 * Thrown when a signed token fails a check.
 */
public class SIException extends Exception {
    public SIException(String message, Throwable cause) {
        super(message, cause);
    }

    // Bit 2 of defaultsMask leaves the cause unset.
    public SIException(String message, Throwable cause, int defaultsMask) {
        this(message, (defaultsMask & 2) != 0 ? null : cause);
    }
}
