// Stands for Guava future helpers under invented names: ResultCallback = FutureCallback, AsyncTransform =
// AsyncFunction, FutureUtils.immediate = Futures.immediateFuture (a future already completed with the value).
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(t: Throwable?)
}

interface AsyncTransform {
    fun apply(p1: Any?): ListenableFuture<*>?
}

object FutureUtils {
    @JvmStatic
    fun immediate(value: Any?): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { completer -> completer.set(value); "immediate" }
}
