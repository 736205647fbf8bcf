// Stands for androidx.navigation under minified names: A_2 = NavController, j_2 = NavBackStackEntry,
// i(activity, 8) = the lazy look-up of the activity's NavController (its NavHostFragment's),
// controller.b = its state (a = the controller, f = the back stack, o = the destination listeners:
// adding one registers it), entry.b = its destination, entry.U.b() = its arguments.
package T0

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle

typealias A_2 = NavController
typealias j_2 = NavBackStackEntry

class i(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val activity = owner as FragmentActivity
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        return host.navController
    }
}

class ControllerState(@JvmField val a: NavController) {
    @JvmField
    val o: MutableList<NavController.OnDestinationChangedListener> =
        object : java.util.AbstractList<NavController.OnDestinationChangedListener>() {
            private val added = ArrayList<NavController.OnDestinationChangedListener>()
            override val size: Int get() = added.size
            override fun get(index: Int) = added[index]
            override fun add(element: NavController.OnDestinationChangedListener): Boolean {
                added.add(element)
                a.addOnDestinationChangedListener(element)
                return true
            }
        }

    val f: List<NavBackStackEntry>
        get() = a.currentBackStack.value
}

val NavController.b: ControllerState
    get() = ControllerState(this)

val NavBackStackEntry.b: NavDestination
    get() = destination

class EntryArguments(private val entry: NavBackStackEntry) {
    fun b(): Bundle? = entry.arguments
}

val NavBackStackEntry.U: EntryArguments
    get() = EntryArguments(this)
