package app.base

import android.location.LocationManager
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The weather settings screen: one entry that updates the weather's location from the device.
 */
class ScreenWeather(launcher: LauncherAppState) : PreferenceScreen(launcher, "KEY_SCREEN_WEATHER") {

    @JvmField
    val holder = Holder(WeatherRepository(context, launcher.preferences))

    override fun getScreenKey() = "pref_screen_weather"

    override fun buildScreen(parent: PreferenceScreenModel.Builder): PreferenceScreenModel {
        val builder = PreferenceScreenModel.Builder(parent.owner, baseKey)
        builder.titleRes = R.string.pref_category_weather
        builder.iconRes = R.drawable.ic_weather_24dp
        builder.add(LinkPreference("KEY_UPDATE_LOCATION").apply {
            titleRes = R.string.pref_update_location
            iconRes = R.drawable.ic_my_location_24dp
            // The sheet's content callback starts the update on the main thread.
            clickListener = LinkPreference.ClickListener { _, _ ->
                launcher.dialogManager.show(DialogRequest(context, true) {}.apply {
                    contentLayoutRes = R.layout.dialog_weather_location
                    contentCallback = { dialog, _ ->
                        CoroutineScope(Dispatchers.Main).launch { WeatherLocationUpdater(this@ScreenWeather, dialog.rootView, dialog) }
                        Unit
                    }
                })
                false
            }
        })
        return builder.build().also { parent.add(it) }
    }

    /**
     * What the location update reads: the repository, the provider to ask and whether the location
     * follows the device.
     */
    class Holder(val repository: WeatherRepository) {
        val locationRef = LocationManager.NETWORK_PROVIDER
        val isDynamic = true
    }
}
