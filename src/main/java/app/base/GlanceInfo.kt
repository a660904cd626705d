package app.base

/**
 * The data of the glance tile.
 */
class GlanceInfo {
    /**
     * One state of the tile; a missing part is null.
     */
    data class Snapshot(
        @JvmField val agenda: AgendaItem?,
        @JvmField val weather: WeatherInfo?,
        @JvmField val battery: BatteryMonitor.BatteryState?
    )
}
