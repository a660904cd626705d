package dralalio.launcher.util;

/**
 * Thrown when a token's "did" claim names another device.
 */
public class DIDException extends Exception {
    public DIDException() {
    }
}
