/*
 * Runs a timed location refresh inside a sheet dialog. It shows a loading animation and resolves
 * the weather holder's location through its repository. It then shows a place name, formatted
 * coordinates or an error text, and dismisses the dialog. Each step awaits its animation or delay
 * before the next one, so the sequence runs strictly in order.
 */
package app.base

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import kotlin.math.abs

suspend fun WeatherLocationUpdater(weatherHolder: ScreenWeather, rootView: View, dialog: SimpleSheetDialog) {
    delay(600)
    // The !! makes a missing view throw here instead of failing later.
    val animationView = rootView.findViewById<LottieAnimationView>(R.id.animation_view)!!
    val headerTextView = rootView.findViewById<TextView>(R.id.header_text_view)!!


    animationView.setAnimation(R.raw.loading_animation)
    animationView.playAnimation()
    val animator = Animations.fadeIn(animationView, 1000)
    // The fade-in completes before the location fetch starts.
    awaitAnimationEnd(animator)



    val result = with(weatherHolder.holder) {
        // A null location makes the result null, which shows the error text below.
        val location = repository.fetchLocation(locationRef, true)
        location?.let {
            // Remember whether the location is dynamic
            Preferences.putBoolean(repository.settings.prefsName, "dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", isDynamic)
            // A successful geocode is saved with its best locality. Otherwise reverseGeocode is
            // called and the result stays null, so the raw coordinates are shown.
            val geocoded = withContext(Dispatchers.IO) { repository.geocode(it.latitude, it.longitude) }?.also { geocoded ->
                repository.saveLocation(geocoded.latitude, geocoded.longitude, getBestLocality(geocoded))
            } ?: run {
                repository.reverseGeocode(it)
                null
            }

            geocoded?.let { address ->
                getBestLocality(address)
            } ?: run {
                // Fall back to the raw coordinates
                val latitude = it.latitude.toFloat()
                val longitude = it.longitude.toFloat()
                val latitudeSuffix = if (latitude >= 0f) "N" else "S"
                val longitudeSuffix = if (longitude >= 0f) "E" else "W"
                DecimalFormat("00.00").run {
                    // Swapping the decimal separator for a degree sign turns 48.8566 into 48°86'N
                    // and 2.3522 into 02°35'E, because the "00" pattern pads to two digits.
                    decimalFormatSymbols = decimalFormatSymbols.apply { decimalSeparator = '\u00B0' }
                    "${format(abs(latitude))}'$latitudeSuffix ${format(abs(longitude))}'$longitudeSuffix"
                }
            }
        }
    }

    delay(600)



    awaitAnimationEnd(Animations.fadeOut(animationView, 250))


    // GONE hides the view, and cancelAnimation stops the loading animation.
    animationView.visibility = View.GONE
    animationView.cancelAnimation()

    headerTextView.text = result ?: dialog.context.getText(R.string.error_unknown)
    val animatorText = Animations.fadeIn(headerTextView, 300)
    awaitAnimationEnd(animatorText)
    // The result stays on screen for two seconds before the dialog closes.
    delay(2000)
    dialog.dismiss()
}
