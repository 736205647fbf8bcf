// Stands for the list adapter whose item views get a PositionClickListener of kind 3 (the icon grid of
// ChangeIconActivity): an alias of the app's adapter, whose listener is its item-click callback.
package list

typealias ClickableItemAdapter = app.ui.list.AccountListAdapter
