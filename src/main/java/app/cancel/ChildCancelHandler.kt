package app.cancel

import kotlin.jvm.internal.Lambda

/**
 * Non-zero kinds null the field behind UPDATER before releasing; kind 0 only releases.
 */
class ChildCancelHandler(val iterator: ReadOnlyListIterator, val listener: SignUpSuccessListener, val kind: Int) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(th: Throwable): Unit = when (kind) {
        0 -> iterator.release(null)
        else -> {
            ReadOnlyListIterator.UPDATER.set(iterator, null)
            iterator.release(null)
        }
    }
}
