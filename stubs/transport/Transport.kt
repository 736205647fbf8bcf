// Stands for datatransport types under invented names: EventRecord = a transport context (backend
// name, priority, extras), TransportHost = what holds the work scheduler, WorkScheduler.schedule =
// schedule(context, attempt, force).
package transport

class EventRecord(val backendName: String?, val priority: Any?, val extras: ByteArray?) {
    class Builder {
        var backendName: String? = null
        var priority: Any? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder {
            backendName = name
            return this
        }

        fun build(): EventRecord = EventRecord(backendName, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

interface WorkScheduler {
    fun schedule(record: EventRecord, attempt: Int, force: Boolean)
}

interface TransportHost {
    val scheduler: WorkScheduler
}
