// Runnable tasks under invented names, used by the merged helper classes. ObserverTask: hands a state
// observable's observer over from the previous wrapper to its replacement (TaggedWrapper).
package tasks

import camera.ObserverWrapper

class ObserverTask(val observable: Any?, val previous: Any?, val replacement: Any?, val kind: Int) : Runnable {
    override fun run() {
        (previous as ObserverWrapper?)?.active?.set(false)
        (replacement as ObserverWrapper?)?.active?.set(true)
    }
}
