// CameraX internals under invented names (image reader proxy, its listener, live-data observer wrapper,
// preview callbacks), used by the merged helper classes TaggedWrapper and MultiEventHandler; minimal types so
// those remnants compile.
package camera

import android.view.Surface
import app.support.ImageFrame
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

interface ImageAvailableListener {
    fun onImageAvailable(source: ImageSource)
}

/** An image reader: its size and format, the surface it fills and the images it hands out. */
interface ImageSource {
    fun acquireLatestImage(): ImageFrame?
    fun acquireNextImage(): ImageFrame?
    fun close()
    fun getHeight(): Int
    fun getWidth(): Int
    fun getImageFormat(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface
    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor)
    fun clearOnImageAvailableListener()
}

/** An observer registered on a state observable; delivers on its executor while active. */
class ObserverWrapper(val executor: Executor, val observer: Any?) {
    val active = AtomicBoolean(true)
}

/**
 * A callback a preview hands on with a surface request. Kind 3 runs when the surface is no longer in use:
 * the preview (owner's target) drops its stream observer (first) and the camera (second) stops feeding it.
 */
class PreviewCallback(val owner: Any?, val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind != 3) return
        val view = (owner as? app.wrapper.TaggedWrapper)?.target as? preview.PreviewView ?: return
        view.f.compareAndSet(first as? preview.StreamObserver, null)
        (second as? app.support.CameraHandle)?.getStateObservable()?.observers?.remove(first)
    }
}
