// Pooling types under invented names. ConnectionWrapper stands for Room 2.7's pooled connection wrapper: the
// connection it lends out, and usePrepared on it. PooledItem stands for a reusable pool entry.
package pool

import sqlite.DatabaseConnection
import kotlin.coroutines.Continuation

class ConnectionWrapper(@JvmField val connection: DatabaseConnection) {
    /** Prepares [sql] on the connection, hands the statement to [block] and closes it. */
    fun usePrepared(sql: String?, block: ((Any?) -> Any?)?, continuation: Continuation<*>): Any? {
        val statement = connection.prepare(sql!!)
        try {
            return block!!(statement)
        } finally {
            statement.close()
        }
    }
}

// PooledItem: an object kept in a pool for reuse, holding two references that are cleared before it
// goes back (TaggedWrapper.recycle).
class PooledItem {
    var first: Any? = null
    var second: Any? = null
}
