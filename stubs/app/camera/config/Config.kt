// Stands for Camera2 interop's CaptureRequestOptions.Builder under an invented name: the request options set.
package app.camera.config

import android.hardware.camera2.CaptureRequest

class RequestOptionsBuilder {
    val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    fun <T> setCaptureRequestOption(key: CaptureRequest.Key<T>, value: T): RequestOptionsBuilder {
        options[key] = value
        return this
    }
}
