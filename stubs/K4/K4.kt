// Stands for CameraX's minified Logger and future helpers: D_2.h(tag, message) = Logger.w,
// D_2.p(resolver) = CallbackToFutureAdapter.getFuture(resolver).
package K4

object D_2 {
    @JvmStatic
    fun h(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    @JvmStatic
    fun p(resolver: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>): com.google.common.util.concurrent.ListenableFuture<Any?> =
        androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver)
}
