package app.base

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Fades views in and out.
 */
object Animations {
    /** Makes the view visible from fully transparent, then fades it in. */
    fun fadeIn(view: View, duration: Long): ViewPropertyAnimator {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        return view.animate().alpha(1f).setDuration(duration)
    }

    /** The caller hides the view when the fade ends. */
    fun fadeOut(view: View, duration: Long): ViewPropertyAnimator = view.animate().alpha(0f).setDuration(duration)
}
