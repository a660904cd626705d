package app.base

/**
 * An entry of the dialog queue. state 0 means never rendered; after that it keeps the state of the
 * channel it was first rendered into.
 */
abstract class DialogEntry {
    var state: Int = 0
    var sheet: SheetDialog<*>? = null

    abstract fun render(channel: DialogChannel): SheetDialog<*>

    open fun canDismiss(): Boolean = true

    /** Takes the current sheet off screen; the entry stays reusable. */
    open fun hide() {
        sheet?.close()
        sheet = null
    }

    open fun onSheetClosed(sheet: SheetDialog<*>) {}
}
