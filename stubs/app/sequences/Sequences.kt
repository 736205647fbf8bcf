// Kotlin's generateSequence under an invented name, used by app.dispatch.ActionInvoker; a forwarder.
package app.sequences

object Sequences {
    @JvmStatic
    fun <T : Any> generate(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)
}
