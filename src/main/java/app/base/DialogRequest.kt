/*
 * Describes a sheet dialog as a dialog-queue entry. The constructor runs the caller's Builder
 * lambda. Button labels and callbacks are written straight into the request, while message, link
 * flag and icon are staged on the builder and copied afterwards. Rendering creates a
 * SimpleSheetDialog and keeps it as the entry's sheet. When that sheet closes, the dispose
 * callback receives the sheet's result once.
 */
package app.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import dralalio.launcher.R

/**
 * A sheet dialog's texts, icons, buttons and callbacks, set by its Builder lambda and shown by
 * SimpleSheetDialog. The dispose callback gets the sheet's result once.
 */
class DialogRequest(context: Context, private val cancellableByBack: Boolean, init: Builder.() -> Unit) : DialogEntry() {
    @JvmField var contentLayoutRes: Int = 0
    @JvmField var contentCallback: ((SimpleSheetDialog, View) -> Unit)? = null
    @JvmField var positiveCallback: ((SimpleSheetDialog, View) -> Unit)? = null
    @JvmField var negativeCallback: ((SimpleSheetDialog, View) -> Unit)? = null
    @JvmField var resultCallback: ((SimpleSheetDialog, DialogResult) -> Unit)? = null
    @JvmField var title: CharSequence? = null
    @JvmField var message: CharSequence? = null
    @JvmField var positiveLabel: CharSequence? = null
    @JvmField var positiveSubtext: CharSequence? = null
    @JvmField var negativeLabel: CharSequence? = null
    @JvmField var linkify: Boolean = false
    @JvmField var tinted: Boolean = false
    @JvmField var proBadge: Boolean = false
    @JvmField var dismissOnClick: Boolean = true
    @JvmField var smallIcon: Drawable? = null
    @JvmField var largeIcon: Drawable? = null
    @JvmField var positiveStyle: Int = 0

    private var disposeCallback: ((DialogResult) -> Unit)? = null

    init {
        val builder = Builder(this, context)
        builder.init()
        // Message, link flag and icon are copied only after the lambda has run, so the last value
        // set inside it wins. An icon set without showIcon is dropped.
        message = builder.message
        linkify = builder.linkifyMessage
        if (builder.showIcon) {
            largeIcon = builder.icon
        }
    }

    override fun canDismiss() = cancellableByBack

    /**
     * The new sheet is stored so that hide can close it; each render replaces the previous sheet.
     */
    override fun render(channel: DialogChannel): SheetDialog<*> = SimpleSheetDialog(channel, this).also { sheet = it }

    override fun onSheetClosed(sheet: SheetDialog<*>) {
        // Taken before the call, so the result is reported at most once.
        val callback = disposeCallback ?: return
        disposeCallback = null
        callback((sheet as SimpleSheetDialog).result)
    }

    /**
     * What a dialog's lambda sets: title, message, icon and buttons.
     */
    class Builder(private val request: DialogRequest, @JvmField val context: Context) {
        @JvmField var showIcon: Boolean = false
        @JvmField var icon: Drawable? = null
        @JvmField var message: CharSequence? = null
        @JvmField var linkifyMessage: Boolean = false

        fun onDispose(block: (DialogResult) -> Unit) {
            // Replaces any earlier dispose callback, so only the last one set is called.
            request.disposeCallback = block
        }

        fun setTitle(@StringRes res: Int) {
            request.title = context.getText(res)
        }

        fun setNegativeButton(labelRes: Int, callback: ((SimpleSheetDialog, View) -> Unit)?) {
            request.negativeLabel = context.getText(labelRes)
            request.negativeCallback = callback
        }

        /** A positive button that asks for the manager's permission. */
        fun addPermissionButton(permissions: PermissionManager, flag: Boolean) {
            request.positiveLabel = context.getText(R.string.button_grant_permission)
            // The request uses the activity of the channel the sheet was rendered into, read at
            // click time.
            request.positiveCallback = { dialog, _ -> permissions.request(dialog.channel.activity) }
        }

        companion object {
            /** Mask bits 2, 4 and 8 give subtextRes, style and callback their defaults: 0, 0 and null. */
            @JvmStatic
            fun setPositiveButton(builder: Builder, labelRes: Int, subtextRes: Int, style: Int,
                                  callback: ((SimpleSheetDialog, View) -> Unit)?, mask: Int) {
                // For example, mask 2 with a subtext id drops the subtext, and positiveSubtext
                // becomes null. A resolved id of 0 likewise means no subtext.
                val subtext = if (mask and 2 != 0) 0 else subtextRes
                builder.request.positiveLabel = builder.context.getText(labelRes)
                builder.request.positiveSubtext = if (subtext != 0) builder.context.getText(subtext) else null
                builder.request.positiveStyle = if (mask and 4 != 0) 0 else style
                // With bit 8 set, the button keeps its label but gets no callback.
                builder.request.positiveCallback = if (mask and 8 != 0) null else callback
            }

            /** Mask bit 2 gives linkify its default, false. */
            @JvmStatic
            fun setMessage(builder: Builder, res: Int, linkify: Boolean, mask: Int) {
                builder.message = builder.context.getText(res)
                // A set mask bit 2 forces false whatever linkify was passed. The message is stored
                // on the builder and copied into the request by the constructor.
                builder.linkifyMessage = mask and 2 == 0 && linkify
            }
        }
    }
}
