// Stands for the invented listeners.BiometricAuthHandler: the outcome handler of the fingerprint
// prompt that SecureActivity shows when its fingerprint switch is turned on (the prompt's callback,
// built by biometric.BiometricAuthCallbackFactory.create). It records the outcome in the log; the
// switch itself saves the setting.
package listeners

import android.hardware.biometrics.BiometricPrompt
import android.util.Log

class BiometricAuthHandler : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
        Log.i(TAG, "fingerprint confirmed")
    }

    override fun onAuthenticationFailed() {
        Log.i(TAG, "fingerprint not recognised")
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        Log.i(TAG, "fingerprint prompt closed: $errString")
    }

    companion object {
        private const val TAG = "BiometricAuthHandler"
    }
}
