package observers

import androidx.lifecycle.Observer

/**
 * Adapts a one-argument callback whose result is ignored (a CallbackAdapter) to a LiveData
 * Observer: each delivered value, null included, is passed on unchanged. mode only tells the
 * registrations apart.
 */
class LambdaObserver(
    private val callback: (Any?) -> Any?,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
