// androidx.core's Pools.SimplePool under a minified name: X.d_2 (a = acquire, c = release), the base of
// app.pool.SynchronizedObjectPool; forwards to the real pool.
package X

import androidx.core.util.Pools

open class d_2(maxPoolSize: Int) : Pools.SimplePool<Any>(maxPoolSize) {
    open fun a(): Any? = acquire()

    open fun c(instance: Any): Boolean = release(instance)
}
