/*
 * One listener type serves two roles, with untyped state and fragment properties cast on use. As a
 * menu listener, state is an OptionsMenu and fragment a HomeFragment. The chosen position
 * dismisses the menu, then edits, exports, deletes or changes the icon of a token. As a
 * GuardedAction, state is a TransportHost and fragment an EventRecord that retry reschedules. A
 * mismatched pairing throws ClassCastException at the first cast.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import app.ui.binding.DeleteDialogBinding
import app.listeners.DeleteConfirmClickListener
import app.listeners.CancelButtonListener
import menu.MenuEntry
import menu.MenuItemClickListener
import menu.OptionsMenu
import sync.GuardedAction
import transport.EventRecord
import transport.TransportHost

class HomeMenuListener(private val index: Int, private val state: Any, private val fragment: Any) : GuardedAction, MenuItemClickListener {

    override fun onSelect(position: Int, item: Any?) {
        item as MenuEntry
        state as OptionsMenu
        fragment as HomeFragment
        // Positions outside 0 to 3 do nothing and leave the menu open.
        when (position) {
            0 -> {
                state.dismiss()
                // The token at fragment.selectedIndex goes into the shared
                // AppConstants.selectedToken before navigating.
                AppConstants.selectedToken = fragment.tokens[fragment.selectedIndex] as AuthToken
                fragment.navigateToActivity(AddManuallyActivity::class.java)
            }
            1 -> {
                state.dismiss()
                fragment.action = "export"
                fragment.mode = "si"
                fragment.showExportDialog()
            }
            2 -> {
                state.dismiss()
                // The index is read now and handed to DeleteConfirmClickListener, so that listener
                // keeps this position even if selectedIndex changes while the dialog is open.
                val selectedPos = fragment.selectedIndex
                val dialog = Dialog(fragment.requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.let { window ->
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                val deleteDialogBinding = DeleteDialogBinding.inflate(fragment.layoutInflater)
                dialog.setContentView(deleteDialogBinding.root)
                val deleteConfirmClickListener = DeleteConfirmClickListener(fragment, selectedPos, dialog, 5)
                deleteDialogBinding.btnDelete.setOnClickListener(deleteConfirmClickListener)
                val cancelButtonListener = CancelButtonListener(dialog, 7)
                deleteDialogBinding.btnCancel.setOnClickListener(cancelButtonListener)
                dialog.show()
            }
            3 -> {
                state.dismiss()
                val intent = Intent(fragment.requireContext(), ChangeIconActivity::class.java)
                // This branch uses the constructor's index, not selectedIndex, to pick the token
                // whose id, documentAuthId and isSync travel as extras.
                intent.putExtra("id", (fragment.tokens[index] as AuthToken).id)
                intent.putExtra("docId", (fragment.tokens[index] as AuthToken).documentAuthId)
                intent.putExtra("isSync", (fragment.tokens[index] as AuthToken).isSync)
                fragment.changeIconLauncher.launch(intent)
            }
        }
    }

    override fun retry(): Any? {
        state as TransportHost
        fragment as EventRecord
        // The record is scheduled again with the next attempt number, e.g. index 2 gives 3; retry
        // always returns null.
        state.scheduler.schedule(fragment, index + 1, false)
        return null
    }
}
