package app.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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
        app.listState.refresh()
        emit(false)
    }
}
