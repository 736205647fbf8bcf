package app.dispatch

import app.dispatch.NavEntryOwner
import app.functions.ResultCallback

/*
Removes [entry] from [owner]: kind 0 drops it from the entries in transition,
kind 1 cuts the back stack at it, dropping it and every later entry.
*/
class EntryRemover : ResultCallback {
    val kind: Int
    val owner: NavEntryOwner
    val entry: BackStackEntry

    constructor(owner: NavEntryOwner, entry: BackStackEntry) {
        this.kind = 0
        this.owner = owner
        this.entry = entry
    }

    constructor(owner: NavEntryOwner, entry: BackStackEntry, disposer: Boolean) {
        this.kind = 1
        this.owner = owner
        this.entry = entry
    }

    override fun invoke(): Any? = when (kind) {

        0 -> {
            val transitions = owner.transitionsInProgress
            val set = transitions.current() as Set<*>
            // Subtracting builds a new set, so an entry that is not in transition leaves the
            // contents unchanged.
            transitions.updateState(null, set - entry)
            Unit
        }

        else -> {
            // Reading and replacing the stack under backStackLock keeps another update from
            // landing in between.
            synchronized(owner.backStackLock) {
                val backStack = owner.backStack
                val stack = backStack.current() as Iterable<*>
                // takeWhile stops at the first equal entry, so [A, B, C, D] cut at C gives [A, B].
                // An absent entry keeps the whole stack.
                backStack.updateState(null, stack.takeWhile { (it as BackStackEntry) != entry })
            }
            Unit
        }

    }
}
