package app.support

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import com.dalveria.security.authentication.token_data.OtpTokenFactory
import com.dalveria.security.authentication.views.activities.QRCodeScannerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs on the scanner's lifecycle scope once a frame decodes: the otpauth:// text becomes a stored
 * token and the scanner closes with RESULT_OK. Text that is no token is reported and scanning goes on.
 */
class ScannedTokenCoroutine(
    private val text: String,
    private val activity: QRCodeScannerActivity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val token = try {
            OtpTokenFactory.fromUri(Uri.parse(text))
        } catch (e: Exception) {
            Toast.makeText(activity, "Not a token QR code", Toast.LENGTH_SHORT).show()
            activity.isCodeScanned = false
            return
        }
        activity.authViewModel.authenticate(token)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
