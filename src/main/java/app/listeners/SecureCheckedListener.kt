/*
 * Reacts to a switch on the security screen, chosen by type. Type 0 shows or hides the main layout
 * to match the switch. Any other type saves the switch state with setAuth. When the switch turns
 * on, the device reports a fingerprint sensor and the activity has a biometric helper, it also
 * shows a biometric prompt whose result goes to a callback built from that helper. The setting is
 * saved right after the prompt starts, so it does not depend on the prompt's outcome.
 */
package app.listeners

import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.widget.CompoundButton
import biometric.BiometricAuthCallbackFactory
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.SecureActivity
import app.ads.DialogClickListener

class SecureCheckedListener(private val instance:SecureActivity, private val type:Int):CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(type){
            0->{
                if (isChecked){
                    instance.binding.mainLayout.show()
                }else{
                    instance.binding.mainLayout.hide()
                }
            }
            else->{
                if(isChecked){
                    if (instance.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                        // BiometricPrompt.Builder and mainExecutor need API 28. On older versions
                        // the prompt is null and no prompt appears, though the setting is still
                        // saved.
                        val biometricPrompt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  BiometricPrompt.Builder(instance)
                            .setTitle(instance.getString(R.string.string120))
                            .setNegativeButton("Cancel",
                                instance.mainExecutor, DialogClickListener(3)).build() } else {
                            null
                        }
                        if (instance.biometricHelper != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // The CancellationSignal is created inline and not kept, so
                                // nothing here can cancel the prompt.
                                biometricPrompt?.authenticate(
                                    CancellationSignal(), instance.mainExecutor,
                                    BiometricAuthCallbackFactory.create(instance.biometricHelper!!)
                                )
                            }
                        }
                    }
                }
                instance.sessionManager.setAuth(isChecked)
            }
        }
    }
}
