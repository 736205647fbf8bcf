/*
 * Adapts a plain function to a LiveData Observer, passing each new value to the callback. It also
 * implements FunctionAdapter and exposes the callback as its delegate, so equality and hashing
 * follow the wrapped function rather than the wrapper instance. Each member behaves the same
 * whatever mode holds.
 */
package app.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(
    private val callback: (Any?) -> Any?,
    private val mode: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * Returns the wrapped callback; equals on another adapter compares against this.
     */
    override fun getFunctionDelegate(): (Any?) -> Any? {
        when (mode) {
            0 -> {
                return callback
            }

            1 -> {
                return callback
            }

            2 -> {
                return callback
            }

            3 -> {
                return callback
            }

            4 -> {
                return callback
            }

            5 -> {
                return callback
            }

            6 -> {
                return callback
            }

            else -> {
                return callback
            }
        }
    }

    /**
     * Called by LiveData on each value change; the callback's return value is discarded.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                callback.invoke(value)
            }

            1 -> {
                callback.invoke(value)
            }

            2 -> {
                callback.invoke(value)
            }

            3 -> {
                callback.invoke(value)
            }

            4 -> {
                callback.invoke(value)
            }

            5 -> {
                callback.invoke(value)
            }

            6 -> {
                callback.invoke(value)
            }

            else -> {
                callback.invoke(value)
            }
        }
    }

    /**
     * Two wrappers are equal when the other is both an Observer and a FunctionAdapter and its
     * delegate equals this callback. A lookup by equals with a new wrapper around the same
     * function therefore matches an existing one. The other's mode is not compared.
     */
    override fun equals(other: Any?): Boolean {
        when (mode) {
            0 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            1 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            2 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            3 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            4 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            5 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            6 -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }

            else -> {
                return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            }
        }
    }

    /**
     * Hashes only the callback, matching equals: wrappers that compare equal share a hash code.
     */
    override fun hashCode(): Int {
        when (mode) {
            0 -> {
                return callback.hashCode()
            }

            1 -> {
                return callback.hashCode()
            }

            2 -> {
                return callback.hashCode()
            }

            3 -> {
                return callback.hashCode()
            }

            4 -> {
                return callback.hashCode()
            }

            5 -> {
                return callback.hashCode()
            }

            6 -> {
                return callback.hashCode()
            }

            else -> {
                return callback.hashCode()
            }
        }
    }

}
