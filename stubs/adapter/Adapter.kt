// Stands for Room's EntityInsertAdapter (connection-style insertion adapter): createQuery gives the INSERT,
// bind fills one entity into it, insert runs it on the given connection. InsertionAdapterBase binds through
// the connection's own statement; StatementInsertionAdapter through androidx.sqlite's SupportSQLiteStatement.
package adapter

import androidx.sqlite.db.SupportSQLiteStatement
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

abstract class StatementInsertionAdapter {
    abstract fun bind(statement: SupportSQLiteStatement, entity: Any?)

    abstract fun createQuery(): String

    fun insert(connection: SupportDatabase, entity: Any?) {
        val statement = connection.db.compileStatement(createQuery())
        try {
            bind(statement, entity)
            statement.executeInsert()
        } finally {
            statement.close()
        }
    }
}
