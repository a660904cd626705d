package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The home's data parts: the app list source.
 */
class LauncherComponent(app: LauncherAppState) {
    val dataSource = AppListSource(app)
}

/**
 * Loads the home list; source emits true while it loads, then false.
 */
class AppListSource(private val app: LauncherAppState) {
    val source: Flow<Boolean> = flow {
        emit(true)
        // The apps are read off the main thread, then shown on the collector's.
        val apps = withContext(Dispatchers.IO) { app.listState.loadApps() }
        app.listState.show(apps)
        emit(false)
    }
}
