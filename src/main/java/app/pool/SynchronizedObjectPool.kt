/*
 * Wraps the superclass's a and c in one private lock, so concurrent callers run them one at a
 * time.
 */
package app.pool

import X.d_2

class SynchronizedObjectPool(maxPoolSize: Int) : d_2(maxPoolSize) {

    private val lock = Any()

    override fun a(): Any? {
        synchronized(lock) {
            return super.a()
        }
    }

    override fun c(instance: Any): Boolean {
        synchronized(lock) {
            return super.c(instance)
        }
    }
}
