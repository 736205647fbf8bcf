// Stands for Room's EntityInsertAdapter (connection-style insertion adapter): createQuery gives the INSERT,
// bind fills one entity into it, insert runs it on the given connection.
package adapter

import sqlite.SqlCursor
import sqlite.SupportDatabase

abstract class InsertionAdapterBase {
    abstract fun createQuery(): String

    abstract fun bind(stmt: SqlCursor, entity: Any?)

    fun insert(connection: SupportDatabase, entity: Any?) {
        val statement = connection.prepare(createQuery())
        try {
            bind(statement, entity)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
