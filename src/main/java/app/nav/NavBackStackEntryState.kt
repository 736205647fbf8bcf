/*
 * Serves several roles, chosen by constructor: a back-stack entry record built from an entry or a
 * bundle, a graph's table of child destinations with recursive lookup and deep-link matching, a
 * billing-override callback, or a holder of three providers. All constructors share the same four
 * fields with different types. Each method therefore works only on an instance built for its role;
 * otherwise its casts throw ClassCastException.
 */
package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import app.billing.BillingOutcome
import app.billing.BillingResults
import app.billing.TestingBillingClient
import androidx.collection.SparseArrayCompat
import app.collections.SparseMapIterator
import app.deeplink.LinkRequest
import app.inject.Provider
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.navigation.DestinationMatch
import app.navigation.Graph
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzej
import java.util.ArrayList
import java.util.concurrent.TimeoutException
import java.util.function.Consumer

class NavBackStackEntryState : zzej {
    /**
     * entryId, arguments and savedState take a different type per constructor, for example a Graph
     * and its child table in the graph role, or a Runnable and the billing client in the billing
     * role.
     */
    var entryId: Any? = null
    var destinationId: Int = 0
    val arguments: Any?
    val savedState: Any?

    constructor(client: TestingBillingClient, destinationId: Int, entryId: Consumer<BillingOutcome>, arguments: Runnable) {
        // In the billing role, destinationId is the code logged with a set override, entryId
        // receives the result and arguments is the fallback.
        this.destinationId = destinationId
        this.entryId = entryId
        this.arguments = arguments
        savedState = client
    }

    // Looks a destination up by id here, then optionally in child graphs, then in the parent graph.
    fun findDestination(id: Int, excluded: Destination?, match: Destination?, searchChildren: Boolean): Destination? {
        @Suppress("UNCHECKED_CAST")
        val nodes = savedState as SparseArrayCompat<Destination>
        var found: Destination? = nodes.get(id)
        // Given a match, the local hit counts only when it is that same destination under the same
        // parent; otherwise the search goes on.
        if (match != null) {
            if (found == match && found?.parent == match.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        val graph = arguments as Graph
        if (searchChildren) {
            // Children are tried in table order and the first hit ends the loop. This graph is
            // passed as excluded, so a child's upward search does not come back here.
            val iterator = SparseMapIterator(nodes, 1).asSequence().iterator()
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                val child = iterator.next() as Destination
                found = if (child is Graph && child != excluded) {
                    child.graphState.findDestination(id, graph, match, true)
                } else {
                    null
                }
            } while (found == null)
        }
        if (found == null) {
            val parent = graph.parent
            if (parent != null && parent != excluded) {
                // The parent gets this graph as excluded so it skips re-entering it, but it keeps
                // the children flag.
                return parent.graphState.findDestination(id, graph, match, searchChildren)
            }
            return null
        }
        return found
    }

    // Picks the best of the given match, the children's matches and, optionally, the parent's match.
    fun findBestMatch(bestMatch: DestinationMatch?, request: LinkRequest, searchParent: Boolean, lastVisited: Destination): DestinationMatch? {
        val list = ArrayList<DestinationMatch>()
        val graph = arguments as Graph
        for (child in graph) {
            var childMatch: DestinationMatch? = null
            if (child != lastVisited) {
                childMatch = child.matchRequest(request)
            }
            if (childMatch != null) {
                list.add(childMatch)
            }
        }
        val bestChildMatch = list.maxOrNull()
        val parent = graph.parent
        // Returns the greatest of up to three candidates by DestinationMatch ordering, or null
        // when there are none. The parent is asked only when searchParent is set and it was not
        // the last visited.
        return arrayOf(
            bestMatch,
            bestChildMatch,
            if (parent != null && searchParent && parent != lastVisited) parent.matchRequestFrom(request, graph) else null
        ).filterNotNull().maxOrNull()
    }

    /**
     * Failure callback: a timeout is logged with code 114 and any other error with 107, both
     * against 28. Then the fallback Runnable runs.
     */
    override fun zza(e: Throwable) {
        val client = savedState as TestingBillingClient
        if (e is TimeoutException) {
            client.logResult(114, 28, BillingResults.overrideRetrievalFailed)
            zze.zzm(
                "BillingClientTesting",
                "Asynchronous call to Billing Override Service timed out.",
                e
            )
        } else {
            client.logResult(107, 28, BillingResults.overrideRetrievalFailed)
            zze.zzm(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                e
            )
        }
        (arguments as Runnable).run()
    }

    /**
     * Success callback: a positive value becomes the result with that code, logged under
     * destinationId and handed to the consumer, and the fallback is skipped. Zero or a negative
     * value runs the fallback. A null value fails the Int cast.
     */
    override fun zzb(any: Any?) {
        val num = any as Int
        if (num > 0) {
            val client = savedState as TestingBillingClient
            val result = BillingResults.create(num, "Billing override value was set by a license tester.")
            client.logResult(105, destinationId, result)
            @Suppress("UNCHECKED_CAST")
            (entryId as Consumer<BillingOutcome>).accept(result)
            return
        }
        (arguments as Runnable).run()
    }

    constructor(entryId: Provider, arguments: Provider, savedState: Provider, destinationId: Int) {
        this.entryId = entryId
        this.arguments = arguments
        this.savedState = savedState
        this.destinationId = destinationId
    }

    /**
     * Entry role: captures the entry's id and arguments and writes its current state into a fresh
     * bundle through the owner's controller.
     */
    constructor(entry: BackStackEntry, destinationId: Int) {
        entryId = entry.id
        this.destinationId = destinationId
        val stateOwner = entry.stateOwner
        arguments = stateOwner.readArguments()
        savedState = bundleOf()
        (stateOwner.controller as app.savedstate.SavedStateController).save(savedState as Bundle)
    }

    /**
     * Graph role: arguments is the owning graph and savedState starts as an empty
     * id-to-destination table.
     */
    constructor(graph: Graph) {
        arguments = graph
        savedState = SparseArrayCompat<Destination>(0)
    }

    /**
     * Rebuilds an entry record from a bundle; a missing id, args or saved-state key ends in
     * NullPointerException.
     */
    constructor(state: Bundle) {
        entryId = state.getString("nav-entry-state:id") ?: run {
            com.bumptech.glide.d_2.q("nav-entry-state:id")
            throw NullPointerException()
        }
        destinationId = com.bumptech.glide.c_2.C(state, "nav-entry-state:destination-id")
        arguments = state.getBundle("nav-entry-state:args") ?: run {
            com.bumptech.glide.d_2.q("nav-entry-state:args")
            throw NullPointerException()
        }
        savedState = state.getBundle("nav-entry-state:saved-state") ?: run {
            com.bumptech.glide.d_2.q("nav-entry-state:saved-state")
            throw NullPointerException()
        }
    }
}
