// Library-internal type under an invented name (CameraX relay that hands a wrapped reader's image events on
// to a listener, naming the outer reader), used by the merged helper class TaggedWrapper; a minimal type so
// that remnant compiles.
package relays

import camera.ImageAvailableListener
import camera.ImageSource

class ListenerRelay(val kind: Int, val owner: Any?, val listener: Any?) : ImageAvailableListener {
    override fun onImageAvailable(source: ImageSource) {
        (listener as ImageAvailableListener).onImageAvailable(owner as? ImageSource ?: source)
    }
}
