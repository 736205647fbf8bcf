package app.support

/**
 * A camera image as the QR decoder reads it: the frame it wraps (rows of luma bytes in its first
 * plane) and its height. Closing it closes the frame.
 */
open class CameraFrame(@JvmField val frame: C.V_2) : AutoCloseable {
    open val height: Int
        get() = frame.height()

    override fun close() {
        frame.close()
    }
}
