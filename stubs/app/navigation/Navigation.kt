// Navigation library internals under invented names (destinations, graphs, back-stack entries, deep-link
// matches), used by the merged helper classes in app.nav and app.dispatch; minimal types so those remnants
// compile. A graph keeps its child nodes in its graphState (an app.nav.NavBackStackEntryState made from the
// graph).
package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.collection.SparseArrayCompat
import app.collections.SparseMapIterator
import app.deeplink.LinkRequest
import app.nav.NavBackStackEntryState
import java.util.UUID

class DestinationInfo(val id: Int)

open class Destination(id: Int) {
    val info = DestinationInfo(id)
    val impl: DestinationInfo get() = info
    var parent: Graph? = null
    val defaultArguments = Bundle()
    val deepLinks = ArrayList<Uri>()

    /** This destination when it has the id; a graph also looks among its nodes. */
    open fun resolve(id: Int): Destination? = if (info.id == id) this else null

    /** The default arguments overlaid with the given ones; null when both are empty. */
    fun addInDefaultArgs(args: Bundle?): Bundle? {
        if (args == null && defaultArguments.isEmpty) return null
        val merged = Bundle(defaultArguments)
        if (args != null) merged.putAll(args)
        return merged
    }

    open fun matchRequest(request: LinkRequest): DestinationMatch? =
        request.uri?.takeIf { it in deepLinks }?.let { DestinationMatch(this, true) }
}

open class Graph(id: Int) : Destination(id), Iterable<Destination> {
    val graphState = NavBackStackEntryState(this)
    var startDestinationId = 0

    @Suppress("UNCHECKED_CAST")
    val nodes: SparseArrayCompat<Destination> get() = graphState.savedState as SparseArrayCompat<Destination>

    fun addDestination(node: Destination) {
        node.parent = this
        nodes.put(node.info.id, node)
    }

    override fun resolve(id: Int): Destination? = graphState.findDestination(id, null, null, true)

    override fun iterator(): Iterator<Destination> = SparseMapIterator(nodes, 1)

    /** The best match of this graph, its nodes and its parents, not going back into lastVisited. */
    fun matchRequestFrom(request: LinkRequest, lastVisited: Destination): DestinationMatch? =
        graphState.findBestMatch(matchRequest(request), request, true, lastVisited)
}

/** A destination a deep link matched; exact matches rank above partial ones. */
class DestinationMatch(val destination: Destination, val exact: Boolean) : Comparable<DestinationMatch> {
    override fun compareTo(other: DestinationMatch): Int = exact.compareTo(other.exact)
}

/** What a back-stack entry keeps: its arguments and the controller that saves its state. */
class EntryState(private val args: Bundle?) {
    val controller = app.savedstate.SavedStateController()

    fun arguments(): Bundle? = args

    fun readArguments(): Bundle? = args
}

class BackStackEntry(val destination: Destination, arguments: Bundle?, val id: String = UUID.randomUUID().toString()) {
    val entryState = EntryState(arguments)
    val stateOwner: EntryState get() = entryState
}

/** The keys something holds (a saved-state registry). */
interface KeySource {
    fun keys(): Set<String>
}
