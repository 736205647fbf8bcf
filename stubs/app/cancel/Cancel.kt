// kotlinx.coroutines job internals under invented names, used by app.cancel.ChildCancelHandler:
// ReadOnlyListIterator = a child continuation holding its parent handle (UPDATER clears it; release frees the
// child with an optional cause), SignUpSuccessListener = the parent job's listener.
package app.cancel

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ReadOnlyListIterator {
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
        val UPDATER: AtomicReferenceFieldUpdater<ReadOnlyListIterator, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ReadOnlyListIterator::class.java, Any::class.java, "parentHandle")
    }
}

interface SignUpSuccessListener
