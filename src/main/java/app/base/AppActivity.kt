package app.base

import androidx.core.app.ComponentActivity

/**
 * Base of the app's activities: a lifecycle owner, so LiveData observers follow the activity.
 */
open class AppActivity : ComponentActivity()
