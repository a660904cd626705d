package app.base

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

/**
 * A screen that sheet dialogs are rendered into: the sheet goes to the bottom of the activity's
 * window.
 */
interface DialogChannel {
    var app: LauncherAppState
    var subscription: SubscriptionHandle<*>?
    val activity: Activity
    val inputMethodManager: InputMethodManager

    /** 5 while the activity is going away, so no sheet is rendered into it; else 1. */
    fun getState(): Int = if (activity.isFinishing || activity.isDestroyed) 5 else 1

    fun send(sheet: SheetDialog<*>) {
        (activity.window.decorView as ViewGroup).addView(sheet.rootView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }
}
