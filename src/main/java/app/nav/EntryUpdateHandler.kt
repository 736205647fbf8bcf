/*
 * Per-entry callback that raises both shared flags, then pops the entry through the controller
 * with the given save-state choice and saved-state deque.
 */
package app.nav

import app.navigation.BackStackEntry
import kotlin.jvm.internal.Ref.BooleanRef

class EntryUpdateHandler(
    val popSuccess: BooleanRef,
    val entriesToPop: BooleanRef,
    val controller: BackStackController,
    val saveState: Boolean,
    val savedState: ArrayDeque<NavBackStackEntryState>
) : Function1<BackStackEntry, Unit> {
    override fun invoke(entry: BackStackEntry) {
        popSuccess.element = true
        entriesToPop.element = true
        controller.popEntry(entry, saveState, savedState)
    }
}
