package app.base;

/**
 * How the delay grows between retries of a background job.
 */
public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
