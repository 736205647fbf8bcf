// Stands for CameraX's minified TextureView implementation (Q.w_2: k = the next-frame completer).
// A library remnant of app.support.CallbackAdapter; no job reaches it.
package Q

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.atomic.AtomicReference

abstract class w_2 {
    @JvmField
    val k: AtomicReference<Completer<Any?>?> = AtomicReference(null)
}
