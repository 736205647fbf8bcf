// Stands for Room 2.7's connection-pool internals under the names the leftover resume frames in this package
// use: PooledConnectionImpl = a pooled connection (usePrepared, BEGIN/END as begin/endTransaction,
// withTransaction), TransactionMode = the BEGIN kind, PoolTask = a task run on the pool.
package app.database.internal

import sqlite.DatabaseConnection
import sqlutil.SqlStatements
import kotlin.coroutines.Continuation

enum class TransactionMode { DEFERRED, IMMEDIATE, EXCLUSIVE }

class PooledConnectionImpl(@JvmField val connection: DatabaseConnection) {
    /** Prepares [sql] on the connection, hands the statement to [block] and closes it. */
    fun usePrepared(sql: String?, block: ((Any?) -> Any?)?, continuation: Continuation<*>): Any? {
        val statement = connection.prepare(sql!!)
        try {
            return block!!(statement)
        } finally {
            statement.close()
        }
    }

    fun beginTransaction(mode: TransactionMode?, continuation: Continuation<*>): Any? {
        SqlStatements.execSql(connection, "BEGIN " + (mode ?: TransactionMode.DEFERRED).name + " TRANSACTION")
        return Unit
    }

    fun endTransaction(commit: Boolean, continuation: Continuation<*>): Any? {
        SqlStatements.execSql(connection, if (commit) "END TRANSACTION" else "ROLLBACK TRANSACTION")
        return Unit
    }

    /** Runs [block] with this connection inside one transaction, committed only when it returns. */
    fun withTransaction(mode: Any?, block: Any?, continuation: Continuation<*>): Any? {
        beginTransaction(mode as TransactionMode?, continuation)
        var commit = false
        try {
            @Suppress("UNCHECKED_CAST")
            val result = (block as (Any?) -> Any?)(this)
            commit = true
            return result
        } finally {
            endTransaction(commit, continuation)
        }
    }
}

/** A unit of work the pool runs; run answers its result. */
abstract class PoolTask {
    abstract fun run(continuation: Continuation<*>): Any?
}
