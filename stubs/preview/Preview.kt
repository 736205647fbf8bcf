// CameraX PreviewView internals under invented or minified names (the view with its fields U, a, b, c, e, f
// and static b(request, mode), its surface- and texture-backed implementations and its stream-state
// observer), used by the merged helper class TaggedWrapper; minimal types so those remnants compile. The
// real androidx.camera.view.PreviewView is final and keeps these fields private.
package preview

import android.content.Context
import android.widget.FrameLayout
import app.support.SurfaceRequest
import java.util.concurrent.atomic.AtomicReference

/** Shows a surface request's frames; told of each new request. */
abstract class PreviewImplementation(val previewView: PreviewView, val transform: Any?) {
    var request: SurfaceRequest? = null
        private set

    open fun onSurfaceRequested(request: SurfaceRequest, onSurfaceNotInUse: Runnable?) {
        this.request = request
    }
}

class SurfacePreview(previewView: PreviewView, transform: Any?) : PreviewImplementation(previewView, transform)

class TexturePreview(previewView: PreviewView, transform: Any?) : PreviewImplementation(previewView, transform) {
    var surfaceReleased = false
    var pendingFrame: AtomicReference<Any?>? = null
}

/** Follows a camera's state for the preview's stream-state value. */
class StreamObserver(val cameraInfo: Any?, val streamState: Any?, val implementation: Any?)

class PreviewView(context: Context) : FrameLayout(context) {
    /** The camera info of the current request. */
    var U: Any? = null

    /** The implementation mode. */
    var a: Any? = androidx.camera.view.PreviewView.ImplementationMode.PERFORMANCE

    /** The current implementation. */
    var b: PreviewImplementation = SurfacePreview(this, null)

    /** The preview transform. */
    val c: Any? = null

    /** The stream-state value. */
    val e: Any? = null

    /** The active stream-state observer. */
    val f = AtomicReference<StreamObserver?>()

    companion object {
        /** Whether the request needs the texture-backed implementation. */
        @JvmStatic
        fun b(request: SurfaceRequest, mode: Any?): Boolean =
            mode == androidx.camera.view.PreviewView.ImplementationMode.COMPATIBLE
    }
}
