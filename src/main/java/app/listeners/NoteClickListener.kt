/*
 * Drives both actions of an AddNoteActivity, picked by mode. Saving reads the title and body
 * fields and refuses an empty title. Otherwise it inserts a new AccountEntity, or replaces the one
 * held in activity.account, through accountViewModel, and then closes the screen.
 */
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
                val binding: CompactFormBinding = activity.binding
                val noteTitle = binding.titleInput.text.toString()
                val noteBody = binding.bodyInput.text.toString()
                // Only an empty title blocks saving; a title made of spaces passes. On an empty
                // title the error is shown and the screen stays open.
                if (binding.titleInput.text?.isEmpty() == true) {
                    binding.titleInput.showError(activity.getString(R.string.enter_account_title))
                } else {
                    val existing = activity.account
                    // With no account loaded, a new entity with id 0 is inserted. It is also
                    // stored on activity.account, so that field is non-null afterwards.
                    if (existing == null) {
                        val accountVar = AccountEntity(
                            id = 0L,
                            username = noteTitle,
                            description = noteBody,
                            categoryId = activity.accountId,
                            categoryType = activity.pendingTitle
                        )
                        activity.account = accountVar
                        activity.accountViewModel.insert(accountVar)
                    } else {
                        // The update keeps the existing id, isSync and favValue and clears
                        // isUpdate; fields not listed take the constructor defaults.
                        activity.accountViewModel.update(
                            AccountEntity(
                                id = existing.id,
                                username = noteTitle,
                                description = noteBody,
                                isSync = activity.account?.isSync,
                                isUpdate = false,
                                favValue = activity.account?.favValue,
                                categoryId = activity.accountId,
                                categoryType = activity.pendingTitle
                            )
                        )
                    }
                    // Reached after either the insert or the update, so the screen closes once the
                    // save is handed to the view model.
                    activity.finish()
                }
            }
        }
    }
}
