/*
 * Handles the PIN screen's buttons. Type 0 turns on the shared recovery-mode flag, which
 * RecoveryClickListener reads, and then opens the recovery screen. Any other type calls verifyPin
 * only when exactly four characters have been entered, so a shorter or longer entry is ignored.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.RecoveryActivity

class AuthClickListener(private val instance:AuthenticationActivity,private val type:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                AppConstants.recoveryMode=true
                instance.startActivity(Intent(instance, RecoveryActivity::class.java))
            }
            else->{ if (instance.enteredPin.length == 4) instance.verifyPin() }
        }
    }
}
