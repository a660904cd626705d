package app.base

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * The current weather shown on the glance tile: temperature text and an icon (res 0: none).
 */
data class WeatherInfo(@JvmField val temperature: CharSequence?, val iconRes: Int) {
    fun loadIcon(context: Context): Drawable? = if (iconRes != 0) context.getDrawable(iconRes) else null
}
