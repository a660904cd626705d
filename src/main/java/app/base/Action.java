package app.base;

/**
 * A one-argument function, usable wherever Kotlin expects a Function1.
 */
public interface Action<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    @Override
    R invoke(P p);
}
