// Stands for Room's DBUtil calls: performSuspending (runs a query body on the database's query or
// transaction executor and resumes the caller with its result), performBlocking (runs a write body on the
// calling thread; BlockingWrite = that body run inside one transaction).
package util

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import sqlite.SupportDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object DbCalls {
    @JvmStatic
    fun performSuspending(
        continuation: Continuation<*>,
        query: (Any?) -> Any?,
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
    ): Any? {
        val body: suspend () -> Any? = {
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            withContext(executor.asCoroutineDispatcher()) {
                val connection = SupportDatabase(db.openHelper.writableDatabase)
                if (inTransaction) db.runInTransaction<Any?> { query(connection) } else query(connection)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    @JvmStatic
    fun performBlocking(body: BlockingWrite): Any? = body.run()
}

class BlockingWrite(private val db: RoomDatabase, private val query: (Any?) -> Any?, completion: Any?) {
    /** Runs the query on the database's connection inside one transaction. */
    fun run(): Any? = db.runInTransaction<Any?> { query(SupportDatabase(db.openHelper.writableDatabase)) }
}
