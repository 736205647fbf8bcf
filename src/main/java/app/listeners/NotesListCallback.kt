/*
 * A callback that receives untyped data, which mode decides how to read. Modes 0 and 1 expect a
 * full ArrayList of AccountEntity and replace activity.notes with it. Mode 0 then posts
 * CreditCardRefreshTask(activity, 3) to the UI thread, while mode 1 notifies the adapter directly.
 * Every other mode expects a nullable Int position to remove. Data of the wrong type throws
 * ClassCastException.
 */
package app.listeners

import app.ui.CreditCardRefreshTask
import app.ui.binding.FabCartListBinding
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.NotesActivity

class NotesListCallback(private val activity: NotesActivity, private val mode: Int) :
    (Any?) -> Unit {
    companion object {
        private const val DEFAULT_MODE = 0
        private const val LISTEN_MODIFY = 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (mode) {
            DEFAULT_MODE -> (data as ArrayList<AccountEntity>).apply {
                activity.notes.clear()
                activity.notes.addAll(this)
                activity.runOnUiThread(CreditCardRefreshTask(activity, 3))
            }

            LISTEN_MODIFY -> (data as ArrayList<AccountEntity>).apply {
                activity.notes.clear()
                activity.notes.addAll(this)
                activity.notesAdapter?.notifyDataSetChanged()

            }

            else -> (data as Int?)?.apply {
                // For example, with 5 notes and position 2, the note is removed, row 2 is reported
                // removed, and the 3 rows now at positions 2 to 4 are rebound. A null position
                // skips all of this.
                if (this < activity.notes.size) {
                    activity.notes.removeAt(this)
                    activity.notesAdapter?.notifyItemRemoved(this)
                    // The rows after it moved up one place: they are bound again with their new positions.
                    activity.notesAdapter?.notifyItemRangeChanged(this, activity.notes.size - this)
                    // Removing the last note switches to the empty layout: searchLayout is shown,
                    // and the footer and FAB are hidden.
                    if (activity.notes.isEmpty()) {
                        val binding = activity.binding as FabCartListBinding
                        binding.searchLayout.show()
                        binding.footerLayout.hide()
                        binding.addFab.hide()
                    }
                }
            }
        }
    }

}
