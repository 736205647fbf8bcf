/*
 * Per-entry callback that flags the restore and re-adds each entry together with the pending
 * entries that lead up to it.
 */
package app.nav

import android.os.Bundle
import app.navigation.BackStackEntry
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class EntryVisitor(
    val restored: BooleanRef,
    val entriesToPop: ArrayList<BackStackEntry>,
    val position: IntRef,
    val controller: BackStackController,
    val args: Bundle?
) : Function1<BackStackEntry, Unit> {
    override fun invoke(entry: BackStackEntry) {
        restored.element = true
        val index = entriesToPop.indexOf(entry)
        val list = if (index != -1) {
            val entries = entriesToPop
            val from = position.element
            // From position 0 and a match at index 2, entries 0 to 2 are passed and position
            // becomes 3. Matches must come in list order, because subList rejects from > to.
            val to = index + 1
            position.element = to
            entries.subList(from, to)
        } else {
            emptyList()
        }
        controller.addEntry(entry.destination, args, entry, list)
    }
}
