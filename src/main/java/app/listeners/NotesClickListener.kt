/*
 * Handles clicks on the notes list screen. Mode 0 closes the screen, mode 1 opens AddNoteActivity
 * through navigateTo, and modes 2 and 3 clear the shared AppConstants.selectedNote before starting
 * AddNoteActivity with a plain Intent. Any other mode passes the search input text to
 * accountViewModel.addItem with the "Notes" tag.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.FabCartListBinding
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AddNoteActivity
import com.dalveria.security.authentication.views.activities.NotesActivity

class NotesClickListener(private val activity: NotesActivity, private val mode: Int) :
    View.OnClickListener {
    companion object {
        private const val DEFAULT_STATE = 0
        private const val OPEN_ADD_NOTE_SCREEN = 1
        private const val FL_BUTTON_MODIFY = 2
        private const val NOTE_MODIFY = 3
    }

    override fun onClick(v: View?) {
        when (mode) {
            DEFAULT_STATE -> {
                activity.finish()
            }

            OPEN_ADD_NOTE_SCREEN -> {
                activity.navigateTo(AddNoteActivity::class.java)
            }

            FL_BUTTON_MODIFY -> {
                // selectedNote is reset before startActivity, so the new screen is created with no
                // note selected.
                AppConstants.selectedNote= null
                val intent = Intent(activity, AddNoteActivity::class.java)
                activity.startActivity(intent)
            }

            NOTE_MODIFY -> {
                AppConstants.selectedNote =null
                val intent = Intent(activity, AddNoteActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                val binding = activity.binding as FabCartListBinding
                val password = binding.searchInput.text.toString()
                // An empty search field makes no addItem call.
                if (password.isNotEmpty()) {
                    activity.accountViewModel.addItem(password, "Notes")
                }
            }
        }
    }

}
