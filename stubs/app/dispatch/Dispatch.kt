// Navigation library internals under invented names in app.dispatch, used by the merged helper classes
// ActionInvoker (kinds 0, 1), EntryRemover and NavViewModelRegistry; minimal types so those remnants compile.
// NavDestination / NavGraph / BackStackEntry are the app.navigation types; NavEntryOwner is a navigator's
// state (its back stack and entries in transition).
package app.dispatch

import android.os.Bundle
import flows.StateCell

typealias NavDestination = app.navigation.Destination

typealias NavGraph = app.navigation.Graph

typealias BackStackEntry = app.navigation.BackStackEntry

/** Enter and exit animation resources. */
class AnimBuilder {
    var enterAnim = -1
    var exitAnim = -1
}

class NavOptionsBuilder {
    val anim = AnimBuilder()
    var popUpToId = -1
    var saveState = false
}

/** Options a navigate call is given. */
class NavOptions

/** What a navigator keeps: its back stack and the entries in transition, both replaced whole. */
class NavEntryOwner {
    val backStackLock = Any()
    val backStack = StateCell(emptyList<BackStackEntry>())
    val transitionsInProgress = StateCell(emptySet<BackStackEntry>())

    fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): BackStackEntry =
        BackStackEntry(destination, arguments)
}

/** Navigates to destinations of type D; answers the destination reached, or null. */
abstract class Navigator<D : NavDestination> {
    private val state = NavEntryOwner()

    fun state(): NavEntryOwner = state

    abstract fun navigate(destination: D, args: Bundle?, options: NavOptions?): NavDestination?
}

/** Something that owns a navigation controller. */
interface ViewModelOwner {
    val controller: app.nav.BackStackController
}

/** Run once when a saved-state registry attaches. */
interface AttachCallback : () -> Unit

/** A destination as a step of the hierarchy walk (QueryDispatcher kinds 3, 4, 9-11): its parent graph and its own id. */
interface NavEntry {
    val destination: NavDestination?
    val route: app.navigation.DestinationInfo
}
