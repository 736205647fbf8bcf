/*
 * Type 0 closes the security screen. Any other type shows a new change-password dialog under a
 * fixed tag, first dismissing any dialog already found under that tag so that only one is open. If
 * show throws, the stack trace is printed and the new dialog is dismissed if it had already been
 * added.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.SecureActivity
import com.dalveria.security.authentication.views.dialogs.ChangePasswordDialog

class SecureClickListener(private val instance:SecureActivity,private val type:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                instance.finish()
            }
            else->{
                val passFragment=ChangePasswordDialog()
                if (instance.supportFragmentManager.findFragmentByTag("ChangePasswordDialog")!=null){
                    val old=instance.supportFragmentManager.findFragmentByTag("ChangePasswordDialog")
                    (old as ChangePasswordDialog).dismiss()
                }
                try {
                    passFragment.show(instance.supportFragmentManager,"ChangePasswordDialog")
                }catch (e:Exception){
                    e.printStackTrace()
                    if (passFragment.isAdded){ passFragment.dismiss() }
                }
            }
        }
    }
}
