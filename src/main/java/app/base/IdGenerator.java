package app.base;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Gives list items ids that are unique in the process.
 */
public final class IdGenerator {
    private static final AtomicLong LAST = new AtomicLong();

    public static long nextId() {
        return LAST.incrementAndGet();
    }
}
