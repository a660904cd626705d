/*
 * Listens for battery broadcasts between start and stop. Each update's level and charging flag are
 * merged into the latest glance state, which is then republished.
 */
package app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Publishes the glance tile's battery part from the system's sticky battery broadcast.
 */
class BatteryMonitor(private val context: Context) : BroadcastReceiver() {

    data class BatteryState(@JvmField val label: String, @JvmField val charging: Boolean)

    fun start() {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED)
    }

    fun stop() = context.unregisterReceiver(this)

    override fun onReceive(context: Context, intent: Intent) {
        // The level is scaled to a percentage with integer division: level 45 of scale 50 gives
        // 90. With both extras missing it is 0 of 100, so 0%.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // Full and discharging both count as not charging.
        val charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_CHARGING
        GlanceRepository.Holder.publish(GlanceRepository.Holder.latest.copy(battery = BatteryState("$level%", charging)))
    }
}
