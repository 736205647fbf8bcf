package app.support

import C.J_2
import C.V_2
import C.f0_2
import C.g_2
import android.graphics.Matrix
import androidx.concurrent.futures.CallbackToFutureAdapter
import android.graphics.Rect
import androidx.core.os.OperationCanceledException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.dalveria.security.authentication.views.activities.QRCodeScannerActivity

class ImageAnalyzerTask(
    val analyzer: J_2,
    val image: V_2,
    val matrix: Matrix,
    val imageProxy: V_2,
    val rect: Rect,
    val listener: CallbackAdapter,
    val taskCompleter: CallbackToFutureAdapter.Completer<Any?>,
) : Runnable {

    override fun run() {
        // When analyzer.f0 is false, no frame work is done and the completer fails with a detached
        // error.
        if (analyzer.f0) {
            val tag = image.E().a()
            val timestamp = image.E().b()
            // Degrees are forced to 0 when analyzer.e is set, otherwise analyzer.b is used.
            val rotationDegrees =
                if (analyzer.e) 0 else analyzer.b
            val newImageProperties = g_2(
                tag,
                timestamp,
                rotationDegrees,
                matrix
            )
            val imageProxy = f0_2(this.imageProxy, null, newImageProperties)
            // A non-empty crop is clipped to the image bounds. For example, (-10,-10,50,50) on a
            // 100×80 image becomes (0,0,50,50), and a crop with no overlap becomes empty.
            if (!rect.isEmpty) {
                val newCropRect = Rect(rect)
                if (!newCropRect.intersect(0, 0, imageProxy.f, imageProxy.T)) newCropRect.setEmpty()
                synchronized(imageProxy.d) {
                    imageProxy.cropRect = newCropRect
                }
            }
            val scanner = listener.instance as j3.h_2
            val scannerActivity = scanner.b as QRCodeScannerActivity
            // The flag is set before the launch, so later frames skip decoding and only the first
            // non-null token is handled.
            if (!scannerActivity.isCodeScanned) {
                // Decode the frame once; the frame is closed before the result is handled
                val token = imageProxy.use { scannerActivity.tokenDecoder?.decode(it) }
                if (token != null) {
                    scannerActivity.isCodeScanned = true
                    scannerActivity.lifecycleScope.launch(block = ScannedTokenCoroutine(token, scannerActivity, null))
                }
            } else {
                // A code was already scanned: the frame is only closed.
                imageProxy.close()
            }
            // The analysis completes with null whether or not a code was found.
            taskCompleter.set(null)
        } else {
            taskCompleter.setException(OperationCanceledException("ImageAnalysis is detached"))
        }
    }
}
