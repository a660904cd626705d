package dralalio.launcher.ui

/**
 * The default look of a sheet's positive button; style 0, the only one used, keeps the label as is.
 */
class ButtonDefaultBackground {
    companion object {
        fun decorateLabel(label: CharSequence, style: Int): CharSequence = label
    }
}
