// Stands for a camera2 step under an invented name, CompleterRunnable(kind, session, completer): run on the
// session's executor, it applies the session update and completes the future. MultiEventHandler's library
// remnant (kind 11) builds it; no job reaches it.
package listeners

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class CompleterRunnable(val kind: Int, val target: Any, val completer: Completer<Any?>) : Runnable {
    override fun run() {
        completer.setException(UnsupportedOperationException("camera2 session updates are not part of this build"))
    }
}
