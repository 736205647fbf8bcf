// Stands for library callback interfaces under invented names, implemented or named by the merged helper
// classes (library remnants): ErrorCallback (onError), StatusCallback (onEvent(code, value)), ScopeCallback
// (Koin's ScopeCallback, kept by a scope's callback registry).
package callbacks

interface ErrorCallback {
    fun onError(e: Exception)
}

interface StatusCallback {
    fun onEvent(code: Int, value: Any?)
}

interface ScopeCallback
