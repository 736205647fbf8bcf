// Stands for the invented biometric.BiometricAuthCallbackFactory: the API-28 helper that hands the
// fingerprint prompt its callback (create returns the handler, which is that callback).
package biometric

import android.hardware.biometrics.BiometricPrompt
import listeners.BiometricAuthHandler

object BiometricAuthCallbackFactory {
    @JvmStatic
    fun create(handler: BiometricAuthHandler): BiometricPrompt.AuthenticationCallback = handler

    // The builder steps of AuthenticationActivity's prompt: createBuilder = BiometricPrompt.Builder(context),
    // configure = the prompt's title, withNegativeButton = setNegativeButton("Cancel", executor, listener),
    // toAuthenticationCallback = the callback itself (it already is a BiometricPrompt.AuthenticationCallback).
    @JvmStatic
    @androidx.annotation.RequiresApi(28)
    fun createBuilder(context: android.content.Context): BiometricPrompt.Builder = BiometricPrompt.Builder(context)

    @JvmStatic
    @androidx.annotation.RequiresApi(28)
    fun configure(builder: BiometricPrompt.Builder): BiometricPrompt.Builder = builder.setTitle("Unlock with fingerprint")

    @JvmStatic
    @androidx.annotation.RequiresApi(28)
    fun withNegativeButton(
        builder: BiometricPrompt.Builder,
        executor: java.util.concurrent.Executor,
        listener: android.content.DialogInterface.OnClickListener
    ): BiometricPrompt.Builder = builder.setNegativeButton("Cancel", executor, listener)

    @JvmStatic
    fun toAuthenticationCallback(callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt.AuthenticationCallback = callback
}

