// Stands for Room's DBUtil under its minified name e_2: k = performSuspending (runs a query body on the
// database's query or transaction executor and resumes the caller with its result), n = performBlocking
// (runs a write body on the calling thread).
package F

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import sqlite.SupportDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object e_2 {
    @JvmStatic
    fun k(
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
    fun n(body: n1.c_2): Any? = body.run()
}
