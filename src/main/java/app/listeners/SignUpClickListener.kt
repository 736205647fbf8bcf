/*
 * Handles the sign-up screen. Type 1 reads the email, password and confirmation into the
 * activity's fields, checks them and starts account creation, and every other type closes the
 * screen. The checks run in order: email, password, confirmation, then the match. Only the first
 * failing field gets an error. When all pass, the progress indicator is shown and
 * createUserWithEmailAndPassword runs, with FirebaseCompleteListener type 6 on completion and
 * SignUpFailureListener type 0 on failure, which hides the progress indicator again.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.getTextOrEmpty
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.SignUpActivity

class SignUpClickListener(private val instance:SignUpActivity,private val type:Int):View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0->{
                instance.finish()
            }
            1->{
                synchronized(instance){
                    instance.apply {
                        email=instance.binding.emailInput.getTextOrEmpty()
                        password=instance.binding.passwordInput.getTextOrEmpty()
                        confirmPassword=instance.binding.confirmInput.getTextOrEmpty()
                        if(!email.isNullOrEmpty()){
                            if(!password.isNullOrEmpty()){
                                if(!confirmPassword.isNullOrEmpty()){
                                    // The ignoreCase argument is false, so the match is
                                    // case-sensitive: "Abc" and "abc" are treated as different.
                                    if(password.equals(confirmPassword,false)){
                                        instance.binding.progress.show()
                                        // The non-empty checks above are what the !! rely on.
                                        auth.createUserWithEmailAndPassword(email!!,password!!).addOnCompleteListener(FirebaseCompleteListener(instance,6)).addOnFailureListener(SignUpFailureListener(instance,0))
                                    } else{
                                        showError(instance.binding.confirmInput,instance.getString(R.string.pass_not_same))
                                    }
                                } else{
                                    showError(instance.binding.confirmInput,instance.getString(R.string.empty_field))
                                }
                            }else{
                                showError(instance.binding.passwordInput,instance.getString(R.string.empty_field))
                            }
                        }else{
                            showError(instance.binding.emailInput,instance.getString(R.string.empty_field))
                        }
                    }
                }
            }
            else->{
                instance.finish()
            }
        }
    }
}
