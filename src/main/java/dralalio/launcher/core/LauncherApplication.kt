/*
 * Builds one LauncherAppState per process in onCreate and registers its activityConnection for
 * every activity's lifecycle. from() reaches that state from any Context, so it works only after
 * onCreate has run.
 */
package dralalio.launcher.core

import android.app.Application
import android.content.Context
import app.base.LauncherAppState

/**
 * The application: builds the one LauncherAppState at start.
 */
class LauncherApplication : Application() {

    lateinit var appState: LauncherAppState

    override fun onCreate() {
        super.onCreate()
        appState = LauncherAppState(this)
        registerActivityLifecycleCallbacks(appState.activityConnection)
    }

    companion object {
        @JvmField
        var enabled = false

        @JvmStatic
        fun from(context: Context): LauncherAppState = (context.applicationContext as LauncherApplication).appState
    }
}
