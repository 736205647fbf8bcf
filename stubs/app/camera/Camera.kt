// Stands for a CameraX capture callback under an invented name: told when a capture request completes.
package app.camera

import android.hardware.camera2.TotalCaptureResult

interface CaptureListener {
    fun onCaptureCompleted(result: TotalCaptureResult)
}
