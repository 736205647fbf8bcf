package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.UiRunnable
import app.ui.binding.FabCartListBinding
import app.ui.binding.FabCartTotalBinding
import app.ui.binding.FabSearchListBinding
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.CreditCardActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity
import com.dalveria.security.authentication.views.activities.NotesActivity
import com.dalveria.security.authentication.views.activities.PasswordActivity
import com.dalveria.security.authentication.views.activities.QRCodeScannerActivity

/**
 * Runs one screen refresh step on the UI thread; kind picks the screen and what target must be.
 * Kinds 1 to 4 (the card, identity, note and login lists) redraw the list after it got its entries
 * and show the empty state (the search layout) in place of the footer and add button while there
 * are none.
 * Kind 5: the scanner asks for the camera provider and, once it is there, binds the preview and
 * the image analysis (UiRunnable kind 2).
 */
class CreditCardRefreshTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as CreditCardActivity).let {
                it.adapter?.c()
                showEntries(it.items.isEmpty(), it.binding.searchLayout, it.binding.footerLayout, it.binding.addFab)
            }
            2 -> (target as IdentitiesActivity).let {
                it.identitiesAdapter?.c()
                val binding = it.binding as FabSearchListBinding
                showEntries(it.identityItems.isEmpty(), binding.searchLayout, binding.footerLayout, binding.addFab)
            }
            3 -> (target as NotesActivity).let {
                it.notesAdapter?.c()
                val binding = it.binding as FabCartListBinding
                showEntries(it.notes.isEmpty(), binding.searchLayout, binding.footerLayout, binding.addFab)
            }
            4 -> (target as PasswordActivity).let {
                it.passwordAdapter?.c()
                val binding = it.binding as FabCartTotalBinding
                showEntries(it.passwords.isEmpty(), binding.searchLayout, binding.footerLayout, binding.addFab)
            }
            5 -> {
                val activity = target as QRCodeScannerActivity
                val cameraProviderFuture = P.e_2.b(activity)
                cameraProviderFuture.addListener(
                    UiRunnable(2, activity, cameraProviderFuture),
                    ContextCompat.getMainExecutor(activity)
                )
            }
        }
    }

    /** The list screens' empty state: shown with no entries, the footer and add button otherwise. */
    private fun showEntries(empty: Boolean, emptyState: View, footer: View, addButton: View) {
        if (empty) {
            emptyState.show()
            footer.hide()
            addButton.hide()
        } else {
            emptyState.hide()
            footer.show()
            addButton.show()
        }
    }
}
