/*
 * Holds one current dialog entry plus a back stack of entries it covered, and shows, dismisses or
 * awaits them. show hides the current entry before installing a new one; if pushed, the covered
 * entry is saved so dismiss can restore it. awaitDialog wraps show in a suspending call that
 * returns the entry's disposal result.
 */
package dralalio.launcher.dialog

import android.content.Context
import android.view.ViewGroup
import app.base.DialogChannel
import app.base.DialogEntry
import app.base.DialogHost
import app.base.DialogQueue
import app.base.DialogRequest
import app.base.DialogResult
import app.base.ItemDialogRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Deque
import java.util.LinkedList
import kotlin.coroutines.resume

class DialogManager(private val context: Context) : DialogHost {

    val dialogQueue: DialogQueue<DialogEntry> = DialogQueue()
    /**
     * Entries covered by a pushed show; dismiss pops the most recent one back to current.
     */
    private val backStack: Deque<DialogEntry> = LinkedList()

    fun dismissCurrent(checkCanDismiss: Boolean): Boolean {
        return dismiss(null, checkCanDismiss)
    }

    fun show(dialogEntry: DialogEntry, push: Boolean = false) {
        if (push) {
            // With push false, the covered entry is only hidden and then dropped, so dismissing
            // the new one leaves nothing to restore.
            dialogQueue.current()?.let { backStack.push(it) }
        }

        dialogQueue.current()?.hide()
        dialogQueue.setCurrent(dialogEntry)
    }

    fun hasDialog(): Boolean {
        return dialogQueue.current() != null
    }

    fun dismiss(
        dialog: DialogEntry?,
        checkCanDismiss: Boolean
    ): Boolean {
        val current = dialogQueue.current()

        if (current != null) {
            // A null dialog means the current one; naming any other entry fails and changes
            // nothing.
            if (dialog != null && dialog != current) {
                return false
            }

            if (checkCanDismiss && !current.canDismiss()) {
                return false
            }

            current.hide()

            dialogQueue.setCurrent(null)

            // Restores the most recently covered entry, if any, as current.
            backStack.poll()?.let(dialogQueue::setCurrent)

            return true
        }

        return false
    }

    // Suspends until the dialog reports a result; falls back to NEUTRAL on timeout.
    suspend fun awaitDialog(
        cancellableByBack: Boolean = true,
        pushOnStack: Boolean = false,
        builder: DialogRequest.Builder.() -> Unit
    ): DialogResult {
        // The limit is 300000 ms, five minutes. On expiry the block is cancelled, which runs the
        // cancellation handler below.
        return withTimeoutOrNull(300000L) {
            suspendCancellableCoroutine<DialogResult> { continuation ->
                val request = DialogRequest(context, cancellableByBack) {
                    builder()
                    // The request's disposal result becomes the value the suspended caller
                    // returns.
                    onDispose { result -> continuation.resume(result) }
                }

                continuation.invokeOnCancellation {
                    // The check is skipped so that a timeout or caller cancellation removes the
                    // request while it is still current.
                    dismiss(request, checkCanDismiss = false)
                }

                show(request, pushOnStack)
            }
        } ?: DialogResult.NEUTRAL
    }

    fun show(cancellableByBack: Boolean = true, pushOnStack: Boolean = false, builder: DialogRequest.Builder.() -> Unit) {
        show(DialogRequest(context, cancellableByBack, builder), pushOnStack)
    }

    fun <ItemId> showItem(pushOnStack: Boolean = false, builder: ItemDialogRequest<ItemId>.Builder.() -> Unit) {
        show(ItemDialogRequest(context, builder), pushOnStack)
    }

    companion object {

        // Renders the dialog into the channel on first use or while the channel state stays the same.
        @JvmStatic
        fun refreshDialog(manager: DialogManager, channel: DialogChannel, dialog: DialogEntry) {
            val prevState = dialog.state
            val newState = channel.getState()

            // A new state of 5 never renders. A previous state of 0 with a new state of 3 renders
            // and stores 3. A previous state of 3 with a new state of 4 skips the render.
            if (newState != 5 && (prevState == 0 || prevState == newState)) {
                dialog.state = newState
                // An entry is on screen in one window at a time: its earlier sheet leaves without a result.
                dialog.sheet?.rootView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                channel.send(dialog.render(channel))
            }
        }
    }
}
