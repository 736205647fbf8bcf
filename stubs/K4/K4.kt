// Stands for the minified name of the app's own list/dialog callback app.readonly.CallbackAdapter.
package K4

typealias a_2 = app.readonly.CallbackAdapter

// Also CameraX's minified Logger and future helpers: D_2.h(tag, message) = Logger.w,
// D_2.p(resolver) = CallbackToFutureAdapter.getFuture(resolver).
object D_2 {
    @JvmStatic
    fun h(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    @JvmStatic
    fun p(resolver: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>): com.google.common.util.concurrent.ListenableFuture<Any?> =
        androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver)
}
