// Navigation's NavGraph.findStartDestination under an invented name, used by app.dispatch.ActionInvoker:
// follows start destinations down nested graphs to the first plain destination.
package app.graph

import app.navigation.Destination
import app.navigation.Graph

object GraphUtils {
    @JvmStatic
    fun findStartDestination(graph: Graph): Destination =
        generateSequence(graph.resolve(graph.startDestinationId)) {
            (it as? Graph)?.let { nested -> nested.resolve(nested.startDestinationId) }
        }.last()
}
