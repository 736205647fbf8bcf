package app.listeners

import android.view.View
import app.ui.binding.CompactFormBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.AddNoteActivity

/**
 * `mode` 0 → back/close; any other value → save title/body.
 */
class NoteClickListener(val activity: AddNoteActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                val binding: CompactFormBinding = activity.binding()
                val noteTitle = binding.nameNote.text.toString()
                val noteBody = binding.bodyInput.text.toString()
                // An empty title keeps the screen open with an error; an empty body is allowed.
                // The activity finishes only after a save.
                if (binding.nameNote.text?.isEmpty() == true) {
                    binding.nameNote.showError(activity.getString(R.string.enter_account_title))
                } else {
                    val existing = activity.account
                    if (existing == null) {
                        val accountVar = AccountEntity(
                            id = 0L,
                            title = noteTitle,
                            notes = noteBody,
                            socialId = activity.accountId,
                            folderId = activity.pendingTitle
                        )
                        // Keeping the new entity on the activity makes any later save here take
                        // the update path.
                        activity.account = accountVar
                        activity.accountViewModel.insert(accountVar)
                    } else {
                        // The update keeps the existing id and isSync and clears isDeleted; fields
                        // not listed take the constructor defaults.
                        activity.accountViewModel.update(
                            AccountEntity(
                                id = existing.id,
                                title = noteTitle,
                                notes = noteBody,
                                isSync = activity.account?.isSync,
                                isDeleted = false,
                                socialId = activity.accountId,
                                folderId = activity.pendingTitle
                            )
                        )
                    }
                    activity.finish()
                }
            }
        }
    }
}
