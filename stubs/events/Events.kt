// Stands for datatransport's drop reasons (DropReason) and a work-event listener (WorkEvent,
// WorkEventListener.handleEvent) under invented names, named by MultiEventHandler's library remnant and
// app.ads.WorkEventHandler.
package events

enum class DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR,
}

abstract class WorkEvent

interface WorkEventListener {
    fun handleEvent(event: WorkEvent)
}
