/*
 * Handles the two buttons of the export dialog, passing the typed password to the fragment's
 * saveJsonToFile when there is data to export. Both branches are identical except for the
 * shareAction value they set before that call.
 */
package app.home

import android.app.Dialog
import android.view.View
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.showAlertFromFragment
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import app.ui.binding.ExportDialogBinding
import java.util.ArrayList

/**
 * actionId: 0=share action, 1=save action
 */
class SettingsExportClickListener(
    private val fragment: SettingsFragment,
    private val exportBinding: ExportDialogBinding,
    private val dialog: Dialog,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment.shareAction = "share"
                val pass = exportBinding.passwordInput.text.toString()
                // An empty password keeps the dialog open and marks the field with an error. A
                // non-empty one always dismisses the dialog, even when there is nothing to export.
                if (pass.isNotEmpty()) {
                    // authResult may hold null or an empty list, and both cases show the alert
                    // instead of exporting. The cast throws if the value is of some other type.
                    val data = fragment.authViewModel.authResult.value as ArrayList<*>?
                    if (data == null || data.isEmpty()) {
                        fragment.showAlertFromFragment("First Add Some Data.")
                    } else {
                        fragment.saveJsonToFile(pass)
                    }
                    dialog.dismiss()
                } else {
                    exportBinding.passwordInput.showError(fragment.getString(R.string.enter_app_locate))
                }
            }
            else -> {
                // Only the "save" value differs from case 0; saveJsonToFile receives just the
                // password.
                fragment.shareAction = "save"
                val pass = exportBinding.passwordInput.text.toString()
                if (pass.isNotEmpty()) {
                    val data = fragment.authViewModel.authResult.value as ArrayList<*>?
                    if (data == null || data.isEmpty()) {
                        fragment.showAlertFromFragment("First Add Some Data.")
                    } else {
                        fragment.saveJsonToFile(pass)
                    }
                    dialog.dismiss()
                } else {
                    exportBinding.passwordInput.showError(fragment.getString(R.string.enter_app_locate))
                }
            }
        }
    }
}
