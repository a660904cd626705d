package app.base;

import kotlin.collections.ArraysKt;

/**
 * Helpers in the shape of Kotlin's standard functions, for the Java callers.
 */
public final class Coroutines {
    // Each set bit of defaultsMask, from separator (1) to transform (32), takes Kotlin's default.
    public static String joinToString(Object[] items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Action transform, int defaultsMask) {
        return ArraysKt.joinToString(items,
                (defaultsMask & 1) != 0 ? ", " : separator,
                (defaultsMask & 2) != 0 ? "" : prefix,
                (defaultsMask & 4) != 0 ? "" : postfix,
                (defaultsMask & 8) != 0 ? -1 : limit,
                (defaultsMask & 16) != 0 ? "..." : truncated,
                (defaultsMask & 32) != 0 ? null : transform);
    }

    // There are no dispatchers, so a continuation runs where it is resumed.
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation;
    }

    public static LazyValue lazy(ValueProvider<?> provider) {
        return new LazyValue(provider);
    }
}
