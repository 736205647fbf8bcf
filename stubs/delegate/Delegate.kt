// Library-internal type under an invented name (AppCompat's delegate implementation with its menu panels),
// used by the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package delegate

import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

class CompatDelegate(val window: Window) {
    /** One feature panel and the menu it shows. */
    class PanelState(val featureId: Int) {
        var menu: MenuBuilder? = null
        var isOpen = false
    }

    var panels: Array<PanelState?>? = null
    var hasActionBar = false
    var isDestroyed = false

    fun onPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?) {
        panel?.isOpen = false
        if (!isDestroyed) window.callback?.onPanelClosed(featureId, menu ?: panel?.menu ?: return)
    }

    fun closePanel(panel: PanelState, doCallback: Boolean) {
        val wasOpen = panel.isOpen
        panel.isOpen = false
        if (doCallback && wasOpen) onPanelClosed(panel.featureId, panel, null)
    }
}
