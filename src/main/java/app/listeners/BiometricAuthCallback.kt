package app.listeners

import android.hardware.biometrics.BiometricPrompt
import androidx.annotation.RequiresApi
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity

/**
 * The fingerprint prompt's outcome on the PIN screen: a recognised fingerprint unlocks the app and
 * opens the dashboard; an error closes the prompt and leaves the PIN entry.
 */
@RequiresApi(28)
class BiometricAuthCallback(private val activity: AuthenticationActivity) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
        activity.navigateAndFinish(DashboardActivity::class.java)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        showToastFromActivity(errString?.toString(), activity)
    }
}
