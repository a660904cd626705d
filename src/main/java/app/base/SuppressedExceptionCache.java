/*
 * Holds a concurrent map from ThrowableKey to lists of suppressed throwables, created with
 * capacity 16, load factor 0.75 and concurrency hint 10, beside a reference queue of throwables.
 */
package app.base;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionCache {
    public final ConcurrentHashMap<ThrowableKey, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
