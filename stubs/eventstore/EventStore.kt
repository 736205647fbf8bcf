// Stands for datatransport's SQLite event store under an invented name (wallClock, config.cleanupAgeMs,
// getDatabase(), recordDroppedEvents). A library remnant of MultiEventHandler; no job reaches it.
package eventstore

import android.database.sqlite.SQLiteDatabase
import events.DropReason

abstract class EventStore {
    abstract val wallClock: Clock
    abstract val config: Config

    abstract fun getDatabase(): SQLiteDatabase

    abstract fun recordDroppedEvents(count: Int, reason: DropReason, transportName: String?)

    interface Clock {
        fun currentTime(): Long
    }

    interface Config {
        val cleanupAgeMs: Long
    }
}
