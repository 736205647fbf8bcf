// Stands for the minified request / response / backend holders of datatransport's CCT backend (b3):
// b_2 = a request (b = API key, c = URL, d = the payload), also read as a parameters builder (h() = build);
// c_2 = a response (code, redirect URL, next-request wait in ms); d_2 = the backend (a = the JSON encoder,
// g = read timeout in ms). Library remnants of the merged helper classes; no job reaches them.
package b3

import java.io.Writer
import java.net.URL

abstract class b_2 {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    abstract fun h(): Any?
}

class c_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)

abstract class d_2 {
    @JvmField
    var g: Int = 0

    abstract val a: Encoder

    interface Encoder {
        fun encode(value: c3.n_2, writer: Writer)
    }
}
