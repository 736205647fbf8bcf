/*
 * Handles the confirm button of the export dialog. It reads the name typed into passwordInput and
 * calls fragment.saveTokensToFile with it, but only when the name is non-empty and the view model
 * holds at least one token. Kind 0 marks the action as share, and any other kind marks it as save.
 */
package app.home

import android.app.Dialog
import android.view.View
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.showAlertFromFragment
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.ExportDialogBinding

/**
 * The two branches differ only in the action string, which must be set before saveTokensToFile runs.
 */
class ExportDialogClickListener(
    val fragment: HomeFragment,
    val exportBinding: ExportDialogBinding,
    val dialog: Dialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // action is set before validation, so it changes even when the name is empty.
                fragment.action = "share"
                val input = exportBinding.passwordInput as TextInputEditText
                val text = input.text.toString()

                // An empty name keeps the dialog open and shows the nameReq error on the field.
                // Any non-empty name is accepted, even one made only of spaces.
                if (text.isNotEmpty()) {
                    // A null tokenList value counts as no data, so the alert is shown instead of
                    // saving.
                    val list = fragment.viewModel.tokenList.value as List<*>?
                    if (list != null && list.isNotEmpty()) {
                        fragment.saveTokensToFile(text)
                    } else {
                        showAlertFromFragment(fragment, "First Add Some Data.")
                    }
                    // Once a name is given, this runs for both outcomes, so the dialog closes
                    // whether or not there was anything to save.
                    dialog.dismiss()
                } else {
                    input.showError(fragment.getString(R.string.nameReq))
                }
            }

            else -> {
                fragment.action = "save"
                val input = exportBinding.passwordInput as TextInputEditText
                val text = input.text.toString()

                if (text.isNotEmpty()) {
                    val list = fragment.viewModel.tokenList.value as List<*>?
                    if (list != null && list.isNotEmpty()) {
                        fragment.saveTokensToFile(text)
                    } else {
                        showAlertFromFragment(fragment, "First Add Some Data.")
                    }
                    dialog.dismiss()
                } else {
                    input.showError(fragment.getString(R.string.nameReq))
                }
            }
        }
    }
}
