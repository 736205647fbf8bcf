// CameraX capture internals under invented names, used by the merged helper classes; minimal types so those
// remnants compile. ImageReaderHandle: an image reader (TaggedWrapper wraps one).
package capture

import android.view.Surface
import app.support.ImageFrame
import camera.ImageAvailableListener
import java.util.concurrent.Executor

interface ImageReaderHandle {
    val height: Int
    val width: Int
    fun getImageFormat(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface
    fun acquireLatestImage(): ImageFrame?
    fun acquireNextImage(): ImageFrame?
    fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor)
    fun clearOnImageAvailableListener()
    fun close()
}

// Also CameraX's zero-shutter-lag controller (ringBuffer.enqueue(image)) and a capture-session configurator
// (executor) under invented names, named by MultiEventHandler's library remnants.
interface ZslController {
    val ringBuffer: RingBuffer

    interface RingBuffer {
        fun enqueue(image: Any)
    }
}

interface SessionConfigurator {
    val executor: Executor
}
