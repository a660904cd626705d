package dralalio.launcher.util;

/**
 * Thrown by a switch that meets a value it has no case for.
 */
public class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(Object value) {
        super(String.valueOf(value));
    }
}
