package app.base;

/**
 * A two-argument function, usable wherever Kotlin expects a Function2.
 */
public interface Func2 extends kotlin.jvm.functions.Function2 {
}
