package app.base;

/**
 * Base of the app's hand-written lambdas; keeps the arity as Kotlin's lambdas do.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
