package app.base

import android.view.View

/**
 * Shows the loading indicator while the home list loads.
 */
class LoadingState(private val indicator: View) {
    fun setLoading(isLoading: Boolean) {
        indicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
