// Stands for datatransport's guarded-section callback under an invented name: retry() runs the
// section once more and returns its result.
package sync

interface GuardedAction {
    fun retry(): Any?
}
