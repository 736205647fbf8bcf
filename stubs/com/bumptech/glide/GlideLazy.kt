// Minified helpers of the merged helper classes: d_2.o (main-thread check), d_2.q (saved-state read failure), d_2.e, d_2.f.
// Their c_2 members live in GlideColumn.kt.
package com.bumptech.glide

object d_2 {
    /** Whether the caller runs on the main thread (CameraX's check, used by TaggedWrapper). */
    @JvmStatic
    fun o(): Boolean = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

    /** Fails for a saved-state key that is missing or null (used by NavBackStackEntryState). */
    @JvmStatic
    fun q(key: String) {
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
    }
    /** e() = CameraX's Threads.checkMainThread: fails off the main thread. */
    @JvmStatic
    fun e() {
        check(o()) { "Not in application's main thread" }
    }

    /** f(closeable, cause) = kotlin's closeFinally: close, keeping [cause] as the primary failure. */
    @JvmStatic
    fun f(closeable: java.io.Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
