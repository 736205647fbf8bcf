// Library-internal type under an invented name (Toolbar's relay of menu-item clicks from its ActionMenuView
// back to the toolbar), used by the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package toolbars

interface ToolbarMenuRelay {
    val owner: Any?
}
