// Navigation's controller under an invented name (BackStackController), used by the merged helper classes
// in app.nav (DestinationFilter, EntryUpdateHandler, EntryVisitor, IconSelectionHandler kind 0) and
// app.dispatch.ActionInvoker; a minimal type: a graph, a back stack of entries and the ids of the
// destinations whose state was saved when popped.
package app.nav

import android.os.Bundle
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.navigation.Graph

class BackStackController(private val graph: Graph) {
    val backStack = ArrayDeque<BackStackEntry>()
    val backStackMap = LinkedHashMap<Int, String?>()

    fun graph(): Graph = graph

    fun currentDestination(): Destination? = backStack.lastOrNull()?.destination

    /** Puts the restored entries, then the entry itself, on top of the back stack. */
    fun addEntry(destination: Destination, args: Bundle?, entry: BackStackEntry, restored: List<BackStackEntry>) {
        restored.filter { it !== entry }.forEach { backStack.addLast(it) }
        backStack.addLast(entry)
    }

    /** Takes the entry off the back stack, keeping its state first when asked. */
    fun popEntry(entry: BackStackEntry, saveState: Boolean, savedState: ArrayDeque<NavBackStackEntryState>) {
        backStack.remove(entry)
        if (saveState) {
            backStackMap[entry.destination.info.id] = entry.id
            savedState.addFirst(NavBackStackEntryState(entry, entry.destination.info.id))
        }
    }
}
