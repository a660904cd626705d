package app.base

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where the glance tile's data is published.
 */
class GlanceRepository {
    /**
     * The latest snapshot (never null, empty at first) and the listeners told of each new one.
     */
    object Holder {
        @JvmField
        var latest = GlanceInfo.Snapshot(null, null, null)

        @JvmField
        val listeners = CopyOnWriteArrayList<Runnable>()

        @JvmStatic
        fun publish(snapshot: GlanceInfo.Snapshot) {
            latest = snapshot
            listeners.forEach { it.run() }
        }
    }
}
