package app.base

/**
 * The items the home list shows at one time; equal when the items are.
 */
data class ItemSnapshot(@JvmField val items: List<ListItem>?)
