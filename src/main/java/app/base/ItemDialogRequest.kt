package app.base

import android.content.Context
import dralalio.launcher.R

/**
 * A dialog about one item; its Builder has no settings yet, so it shows the plain sheet.
 */
class ItemDialogRequest<ItemId>(context: Context, init: ItemDialogRequest<ItemId>.Builder.() -> Unit) : DialogEntry() {

    init {
        Builder().init()
    }

    override fun render(channel: DialogChannel): SheetDialog<*> =
            SheetDialog(channel, this, R.layout.dialog_sheet_simple).also { sheet = it }

    /**
     * Sets up the item dialog.
     */
    inner class Builder
}
