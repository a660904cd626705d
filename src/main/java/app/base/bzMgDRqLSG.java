package app.base;

/**
 * A two-argument callback, such as a sheet dialog's button action (dialog, view).
 */
public interface bzMgDRqLSG<P1, P2, R> {
    R U22LqHu2FIrboYk9FIDR(P1 a, P2 b);
}
