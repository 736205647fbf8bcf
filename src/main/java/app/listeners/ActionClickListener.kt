/*
 * Runs one of four click actions, picked by the integer type, and casts the two untyped
 * constructor arguments to the classes that action needs. A mismatch throws ClassCastException on
 * the click. Type 0 copies the activity's selectedValue into its fifth input and closes the bottom
 * sheet. Type 1 builds a TokenCode from the token and copies the code for the current time to the
 * clipboard. Type 2 closes the dialog, finishes the home fragment's task and sets the shared
 * appClosed flag. Any other type does the same from the settings fragment but leaves the flag as
 * it is.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.copyToClipboard
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.legacy.TokenCode
import com.dalveria.security.authentication.token_data.util.TokenCodeUtil
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.adapters.RvAuthTokenAdapter
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionClickListener(private val type:Int, private val instance1:Any, private val instance2:Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                val activity=(instance1 as AddPasswordActivity)
                val sheet=(instance2 as BottomSheetDialog)
                activity.binding.fifthInput.setText(activity.selectedValue)
                sheet.dismiss()
            }
            1->{
                val data=instance1 as AuthToken
                val adapter=instance2 as RvAuthTokenAdapter
                val generator: TokenCodeUtil= TokenCodeUtil()
                val generated: TokenCode? = generator.createTokenCode(data)
                val codeFuture: String? = generated?.findCodeForTime(System.currentTimeMillis())?.code
                // Nothing is copied when the token yields no TokenCode or no code for the current
                // time, so the click then does nothing.
                if (codeFuture != null) {
                    copyToClipboard(adapter.activity, codeFuture)
                }
            }
            2->{
                val dialog=instance1 as Dialog
                val homeFragment=instance2 as HomeFragment
                dialog.dismiss()
                // A fragment with no attached activity gives null here, so the task is not
                // finished, but the flag below is still set.
                homeFragment.activity?.finishAndRemoveTask()
                AppConstants.appClosed=true
            }
            else->{
                val dialog=instance1 as Dialog
                val homeFragment=instance2 as SettingsFragment
                dialog.dismiss()
                homeFragment.activity?.finishAndRemoveTask()
            }
        }
    }
}
