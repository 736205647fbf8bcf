// Stands for datatransport CCT's minified request body and response parser: n_2 = a batched log request,
// v_2.a(reader) = parse a log response (its a = the next-request wait in ms). Library remnants of
// app.support.CallbackAdapter; no job reaches them.
package c3

import java.io.BufferedReader

abstract class n_2

class v_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(reader: BufferedReader): v_2 =
            throw UnsupportedOperationException("datatransport responses are not part of this build")
    }
}
