package app.base

import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.io.IOException

/**
 * The weather's location: the device's last known location, the Geocoder's address for it and the
 * location saved in the app's preferences.
 */
class WeatherRepository(context: Context, preferences: SharedPreferences) {

    /**
     * Where the weather settings are kept.
     */
    class Settings(val prefsName: SharedPreferences)

    val settings = Settings(preferences)
    val geocoder = Geocoder(context)
    private val locationManager = context.getSystemService(LocationManager::class.java)!!

    /** The device's last known location from the provider when dynamic, else the saved one; null when there is none. */
    fun fetchLocation(provider: String, dynamic: Boolean): Location? {
        val prefs = settings.prefsName
        if (!dynamic) {
            return prefs.getString(KEY_LATITUDE, null)?.let { latitude ->
                Location(provider).also { it.latitude = latitude.toDouble(); it.longitude = prefs.getString(KEY_LONGITUDE, null)!!.toDouble() }
            }
        }
        // Without the location permission the device gives no location.
        return try { locationManager.getLastKnownLocation(provider) } catch (e: SecurityException) { null }
    }

    /** Blocking: the first address found for the coordinates; null when there is none or the lookup fails. */
    fun geocode(latitude: Double, longitude: Double): Address? =
        try { geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull() } catch (e: IOException) { null }

    fun saveLocation(latitude: Double, longitude: Double, name: String?) {
        settings.prefsName.edit().putString(KEY_LATITUDE, "$latitude").putString(KEY_LONGITUDE, "$longitude")
            .putString(KEY_NAME, name).apply()
    }

    /** Keeps the coordinates of a location no address was found for, without a name. */
    fun reverseGeocode(location: Location) = saveLocation(location.latitude, location.longitude, null)

    private companion object {
        const val KEY_LATITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LATITUDE"
        const val KEY_LONGITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LONGITUDE"
        const val KEY_NAME = "dralalio.launcher.key.WEATHER_LOCATION_NAME"
    }
}
