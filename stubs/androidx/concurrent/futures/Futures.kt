// concurrent-futures types under minified names (j_2 = CallbackToFutureAdapter.Completer, k_2 = its
// Resolver with attachCompleter named q), used by the merged helper class TaggedWrapper; an alias of and a
// forwarder to the real API.
package androidx.concurrent.futures

typealias j_2 = CallbackToFutureAdapter.Completer<Any?>

interface k_2 : CallbackToFutureAdapter.Resolver<Any?> {
    fun q(completer: j_2): Any

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = q(completer)
}

// Completer calls under their minified names: a(value) = set, b(error) = setException.
fun j_2.a(value: Any?): Boolean = set(value)

fun j_2.b(error: Throwable): Boolean = setException(error)
