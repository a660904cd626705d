package app.base;

/**
 * A billing response code with its debug message.
 */
public class BillingResult {
    public int responseCode;
    public String debugMessage;
}
