/*
 * Runs as a one-argument callback whose Throwable is ignored: kind 0 just releases iterator, other
 * kinds first clear its UPDATER-held value.
 */
package app.cancel

import kotlin.jvm.internal.Lambda

class ChildCancelHandler(val iterator: ChildContinuation, val listener: ParentJobListener, val kind: Int) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(th: Throwable): Unit = when (kind) {
        0 -> iterator.release(null)
        else -> {
            ChildContinuation.UPDATER.set(iterator, null)
            iterator.release(null)
        }
    }
}
