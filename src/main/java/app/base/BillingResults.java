package app.base;

/**
 * Shared billing results; 6 is the generic error code.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult();
    public static final BillingResult UNKNOWN = new BillingResult();

    static {
        OK.debugMessage = "";
        UNKNOWN.responseCode = 6;
        UNKNOWN.debugMessage = "";
    }
}
