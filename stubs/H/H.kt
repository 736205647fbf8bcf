// Stands for the minified Futures helper f_2.e(propagateCancel, future, completer, executor): when the
// future completes, its value or failure goes to the completer. Used by library remnants of the merged
// helper classes.
package H

object f_2 {
    @JvmStatic
    fun e(
        propagateCancel: Boolean,
        future: com.google.common.util.concurrent.ListenableFuture<*>,
        completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>,
        executor: java.util.concurrent.Executor,
    ) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: java.util.concurrent.ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, executor)
    }
}
