// Stands for CameraX camera2's minified camera internals, named only by library-remnant branches of
// app.listeners.UiRunnable (kinds 5-12); no job reaches them: h_2 = a capture session (m() = its current
// value, j0 = its stream-state tracker with b = callbacks and c = the callback map), f_2 = a capture-result
// listener (b = pending requests), g_2 = one pending request (a(result) = matches), o_2 = the camera
// (d0 = its binder, a = its state with E(id) = camera info and c = use-case attachments, u(binder) = the
// camera id, r(message, error) = debug log, J() = update the capture session).
package v

import android.hardware.camera2.TotalCaptureResult

abstract class h_2 {
    abstract val j0: StreamTracker

    abstract fun m(): Any?

    abstract class StreamTracker {
        @JvmField
        var b: Any? = null

        @JvmField
        var c: Any? = null
    }
}

abstract class f_2 {
    @JvmField
    var b: Any? = null
}

interface g_2 {
    fun a(result: TotalCaptureResult): Boolean
}

abstract class o_2 {
    @JvmField
    var d0: Any? = null

    abstract val a: State

    abstract fun r(message: String, error: Throwable?)

    abstract fun J()

    abstract class State {
        @JvmField
        var c: Any? = null

        abstract fun E(cameraId: String): Any?
    }

    companion object {
        @JvmStatic
        fun u(binder: Any): String = binder.toString()
    }
}
