package app.base;

/**
 * Receives window insets together with the view's original padding and margins.
 */
public interface InsetsListener<A, B, C, D, R> {
    R onInsets(A view, B insets, C initialPadding, D initialMargins);
}
