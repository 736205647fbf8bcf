// kotlinx.coroutines job internals under invented names, used by app.cancel.ChildCancelHandler:
// ChildContinuation = a child continuation holding its parent handle (UPDATER clears it; release frees the
// child with an optional cause), ParentJobListener = the parent job's listener.
package app.cancel

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ChildContinuation {
    @Volatile
    @JvmField
    var parentHandle: Any? = null

    var released = false
        private set
    var releaseCause: Any? = null
        private set

    fun release(cause: Any?) {
        released = true
        releaseCause = cause
    }

    companion object {
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<ChildContinuation, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ChildContinuation::class.java, Any::class.java, "parentHandle")
    }
}

interface ParentJobListener
