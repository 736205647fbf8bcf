/*
 * Handles the confirm button of a delete dialog for several list screens, picking the screen by
 * mode and casting target to it. For each screen, the row at position is read from that screen's
 * list, its id is passed with the position to the screen's view model, and the dialog is
 * dismissed. The account screens hand an AccountEntity id to fetchAccounts, while the home
 * fragment launches AuthLoadCoroutine with the token id.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.tasks.AccountListCoroutine
import app.auth.tasks.AuthLoadCoroutine
import app.ui.binding.SettingsBinding
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.views.activities.CreditCardActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity
import com.dalveria.security.authentication.views.activities.NotesActivity
import com.dalveria.security.authentication.views.activities.PasswordActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.dalveria.security.authentication.views.fragments.PasswordFragment
import kotlinx.coroutines.launch

// The mode tells which screen opened the confirmation dialog.
class DeleteConfirmClickListener(private val target: Any, private val position: Int, private val dialog: Dialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The target must be the screen matching the mode and position must index its
                // list, or the cast or lookup throws before the dialog closes.
                val activity = target as CreditCardActivity
                // Long ids are narrowed with toInt(), which keeps only the low 32 bits of ids
                // beyond the Int range.
                val item = (activity.cardItems[position] as AccountEntity).id
                activity.accountViewModel.fetchAccounts(item.toInt(), position)
                dialog.dismiss()
            }

            1 -> {
                val activity = target as FavActivity
                val item = (activity.favorites[position] as AccountEntity).id
                activity.accountViewModel.fetchAccounts(item.toInt(), position)
                // The favorites screen also reloads its account list right after the call.
                activity.accountViewModel.loadAccounts()
                dialog.dismiss()
            }

            2 -> {
                val activity = target as IdentitiesActivity
                val item = (activity.identityItems[position] as AccountEntity).id
                activity.accountViewModel.fetchAccounts(item.toInt(), position)
                dialog.dismiss()
            }

            3 -> {
                val activity = target as NotesActivity
                val item = (activity.notes[position] as AccountEntity).id
                activity.accountViewModel.fetchAccounts(item.toInt(), position)
                dialog.dismiss()
            }

            4 -> {
                val activity = target as PasswordActivity
                val item = (activity.passwords[position] as AccountEntity).id
                activity.accountViewModel.fetchAccounts(item.toInt(), position)
                dialog.dismiss()
            }

            5 -> {
                val fragment = target as HomeFragment
                val tokens = fragment.tokens
                // The token id is passed without conversion.
                val item = (tokens[position] as AuthToken).id
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = AuthLoadCoroutine(viewModel, item, position, null))
                // Hides the tips image on the home screen after the coroutine is launched.
                fragment.binding.tipsImage.hide()
                dialog.dismiss()
            }
            else -> {
                val fragment = target as PasswordFragment
                val item = (fragment.items[position] as AccountEntity).id
                fragment.accountViewModel.fetchAccounts(item.toInt(), position)
                val viewModel = fragment.accountViewModel
                // After fetchAccounts, the password fragment also launches AccountListCoroutine on
                // the same view model.
                viewModel.viewModelScope.launch(block = AccountListCoroutine(viewModel, null))
                dialog.dismiss()
            }
        }
    }

}
