package app.base;

/**
 * The thread a flow runs on.
 */
public interface Dispatcher {
}
