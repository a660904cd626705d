/*
 * Base launcher activity that binds each screen to the shared application state, applies a forced
 * locale from preferences, and finishes any non-home screen while the boot state is 0. In onCreate
 * it registers observers for the dialog queue and home state, with this activity as their owner.
 * Back presses go to the dialog manager first, then to consumesBackPress, and only then to
 * ExitHelper.exit. Activity and permission results are passed on to the listeners held by
 * activityResultHub, with one permission callback per permission.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.ui.HomeActivity
import java.util.Locale

/**
 * Base activity that observes the dialog queue and forwards activity and
 * permission results to the registered listeners.
 */
abstract class BaseLauncherActivity : AppActivity(), DialogChannel {

    override lateinit var app: LauncherAppState

    override var subscription: SubscriptionHandle<*>? = null

    override val activity: BaseLauncherActivity
        get() = this

    open fun consumesBackPress() = false

    /**
     * An open dialog that may be dismissed takes the press first; a subclass returning true from
     * consumesBackPress comes next; the app exits only when both decline.
     */
    final override fun onBackPressed() {
        if (app.dialogManager.dismissCurrent(checkCanDismiss = true)) {
            return
        }

        if (consumesBackPress()) {
            return
        }

        ExitHelper.exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned first because each later step reads app, and reading the lateinit property
        // before this would throw.
        app = LauncherApplication.from(this)

        // override locale if forced
        app.preferences.getString("dralalio.launcher.key.FORCED_LOCALE", null)?.let { tag ->
            AppUtils.setAppLocale(resources, Locale.forLanguageTag(tag))
        }

        super.onCreate(savedInstanceState)

        // only the home activity may stay open while the boot state is 0
        if (this !is HomeActivity && app.preferences.getInt("dralalio.launcher.key.BOOT_STATE", 0) == 0) {
            // Returning here skips the observer registration below, so a finished screen never
            // receives dialogs or home state.
            finish()
            return
        }

        app.dialogManager.let { dialogManager ->
            dialogManager.dialogQueue.observe(this, DialogCallback(dialogManager, this))
        }

        app.activityResultHub.homeState.observe(this, HomeStateCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any pending subscription once the activity is torn down.
        subscription?.dispose()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        app.activityResultHub.listeners.forEach {
            it.onResult(this, requestCode, resultCode, data)
        }
    }

    final override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // An empty result returns without notifying any listener.
            permissions.isEmpty() -> return
            permissions.size != grantResults.size -> {
                throw IllegalArgumentException("permissions size (${permissions.size} != grantResults size (${grantResults.size}")
            }
        }

        // For permissions [A, B] with results [GRANTED, DENIED], each listener gets A with true,
        // then B with false.
        permissions.forEachIndexed { index, permission ->
            val isGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED

            // iterate over a copy of the listeners
            ArrayList(app.activityResultHub.listeners).forEach {
                it.onPermissionResult(this, requestCode, permission, isGranted)
            }
        }
    }

    /**
     * With NONE, there is no locking; the system service is looked up on the first read of
     * inputMethodManager and reused after that.
     */
    private val inputMethodManagerLazy =
            lazy(LazyThreadSafetyMode.NONE) { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    override val inputMethodManager: InputMethodManager by inputMethodManagerLazy

}
