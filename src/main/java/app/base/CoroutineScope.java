package app.base;

/**
 * The scope a flow runs in.
 */
public interface CoroutineScope {
}
