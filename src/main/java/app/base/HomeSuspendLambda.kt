/*
 * Collects the launcher component's data source and passes each emitted loading flag to the
 * activity's loading state, suspending while collection runs.
 */
package app.base

import dralalio.launcher.ui.HomeActivity

class HomeSuspendLambda(
    private val activity: HomeActivity
) {

    suspend fun invokeSuspend() {
        val launcherComponent = activity.launcherComponent!!
        launcherComponent.dataSource.source
            .collect { isLoading ->
                activity.loadingState!!.setLoading(isLoading)
            }
    }
}
