// Stands for the minified completion handler A0.U_2(kind, completer, deferred) of kotlinx-coroutines-guava's
// Deferred.asListenableFuture: when the deferred completes, its result or failure goes to the completer.
package A0

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class U_2(private val kind: Int, private val completer: Completer<Any?>, private val deferred: Deferred<Any?>) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            completer.set(deferred.getCompleted())
        } else {
            completer.setException(cause)
        }
    }
}
