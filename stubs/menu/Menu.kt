// Stands for the popup-menu library's item, click-listener and menu types (the token row menu):
// MenuEntry = one titled row with an icon, MenuItemClickListener = the row-click callback,
// OptionsMenu = a menu that can be dismissed.
package menu

open class MenuEntry(val title: String, val icon: Int) {
    override fun toString(): String = title
}

fun interface MenuItemClickListener {
    fun onSelect(position: Int, item: Any?)
}

interface OptionsMenu {
    fun dismiss()
}
