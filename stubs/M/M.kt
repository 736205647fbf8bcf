// Stands for CameraX's minified surface-processing types: c_2 = an output transform (f = rotation,
// g = mirrored), l_2 = a surface output (f(rotation, flags) = update transform), k_2 / m_2 = futures whose
// completers are kept in p / X. Library remnants of app.support.CallbackAdapter; no job reaches them.
package M

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

abstract class c_2 {
    @JvmField
    var f: Int = 0

    @JvmField
    var g: Boolean = false
}

abstract class l_2 {
    abstract fun f(rotationDegrees: Int, flags: Int)
}

abstract class k_2 {
    @JvmField
    var p: Completer<Any?>? = null
}

abstract class m_2 {
    @JvmField
    var X: Completer<Any?>? = null
}
