package app.base

/**
 * The view state of a list item; EMPTY is the state of an item that has none.
 */
class ItemState {
    companion object {
        @JvmField
        val EMPTY = ItemState()
    }
}
