// Function types under invented names, used by the merged helper classes in app.dispatch: ArgumentCallback =
// a one-argument function, ResultCallback = a no-argument function.
package app.functions

interface ArgumentCallback : (Any?) -> Any?

interface ResultCallback : () -> Any?

// ValueMapper: Guava's Function (apply one value to another) under an invented name (WebViewCallbackAdapter).
interface ValueMapper {
    fun apply(p1: Any?): Any?
}
