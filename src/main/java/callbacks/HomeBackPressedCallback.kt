/*
 * Replaces the default back action on the Home tab with a confirmation dialog built anew on each
 * press. The callback is created enabled, so it takes over back as soon as it is registered.
 */
package callbacks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.activity.OnBackPressedCallback
import app.listeners.ActionClickListener
import app.listeners.CancelButtonListener
import app.ui.binding.DeleteDialogBinding
import com.dalveria.security.authentication.views.fragments.HomeFragment

/**
 * Back on the Home tab asks before leaving: confirm closes the app (ActionClickListener type 2),
 * cancel keeps it open.
 */
class HomeBackPressedCallback(val fragment: HomeFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val dialog = Dialog(fragment.requireContext())
        // Must come before setContentView, because a window feature requested after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = DeleteDialogBinding.inflate(fragment.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.btnDelete.setOnClickListener(ActionClickListener(2, dialog, fragment))
        dialogBinding.btnCancel.setOnClickListener(CancelButtonListener(dialog, 7))
        dialog.show()
    }
}
