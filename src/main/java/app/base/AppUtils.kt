package app.base

import android.location.Address
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Kotlin entry points to AppUtils' helpers.
 */

/** Suspends until the animator's end action runs. */
suspend fun awaitAnimationEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { k ->
    // A result other than SUSPENDED means the end action already ran, and the adapter is never called.
    if (AppUtils.awaitAnimationEnd(animator, Continuation<Unit> { k.resume(Unit) }) !== CoroutineState.COROUTINE_SUSPENDED) {
        k.resume(Unit)
    }
}

fun getBestLocality(address: Address): String? = AppUtils.getBestLocality(address)
