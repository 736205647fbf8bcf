// Stands for NavigationUI's bottom-navigation destination listener (in the minified package X0): when the
// destination changes, the menu item of that destination (or of a parent graph) is checked; once the
// view is gone the listener removes itself. Minified X0.a_2, here BottomNavDestinationListener.
package X0

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class BottomNavDestinationListener(
    private val viewRef: WeakReference<out NavigationBarView>,
    private val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
