// Stands for Room's connection and statement types (androidx.sqlite SQLiteConnection / SQLiteStatement,
// read through a Cursor) under the names the generated DAO code uses, over the served androidx.sqlite 2.4
// SupportSQLiteDatabase: prepare/query give one statement that binds its arguments, then either runs as a
// query (step = next row) or executes once.
package sqlite

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

/** An open connection: statements are prepared on it and run when stepped. */
interface DatabaseConnection {
    fun prepare(sql: String): SqlCursor
    fun close()
}

/** The connection handed to every DAO query body. */
open class SupportDatabase(@JvmField val db: SupportSQLiteDatabase) : DatabaseConnection {
    override fun prepare(sql: String): SqlCursor = SqlCursor(db, sql)

    fun query(sql: String): SqlCursor = SqlCursor(db, sql)

    override fun close() {
        db.close()
    }
}

/**
 * One statement. Arguments are bound by 1-based index. A SELECT (or PRAGMA / WITH) opens its cursor on
 * the first step or column lookup and step moves to the next row; any other statement executes on its
 * first step, which returns false.
 */
class SqlCursor(private val db: SupportSQLiteDatabase, private val sql: String) {
    private val args = ArrayList<Any?>()
    private var cursor: Cursor? = null
    private var executed = false
    private val isQuery: Boolean = sql.trimStart().let {
        it.startsWith("SELECT", true) || it.startsWith("PRAGMA", true) || it.startsWith("WITH", true)
    }

    private fun bind(index: Int, value: Any?) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }

    fun bindLong(index: Int, value: Long) = bind(index, value)

    fun bindText(index: Int, value: String) = bind(index, value)

    fun bindDouble(index: Int, value: Double) = bind(index, value)

    fun bindNull(index: Int) = bind(index, null)

    private fun open(): Cursor = cursor ?: db.query(SimpleSQLiteQuery(sql, args.toTypedArray())).also { cursor = it }

    fun step(): Boolean {
        if (isQuery) return open().moveToNext()
        if (!executed) {
            executed = true
            db.compileStatement(sql).use { statement ->
                args.forEachIndexed { i, value ->
                    when (value) {
                        null -> statement.bindNull(i + 1)
                        is Long -> statement.bindLong(i + 1, value)
                        is Double -> statement.bindDouble(i + 1, value)
                        else -> statement.bindString(i + 1, value.toString())
                    }
                }
                statement.execute()
            }
        }
        return false
    }

    fun moveToNext(): Boolean = step()

    fun getColumnIndexOrThrow(name: String): Int = open().getColumnIndexOrThrow(name)

    fun getLong(index: Int): Long = open().getLong(index)

    fun getInt(index: Int): Int = open().getInt(index)

    fun getText(index: Int): String = open().getString(index)

    fun getString(index: Int): String = open().getString(index)

    fun isNull(index: Int): Boolean = open().isNull(index)

    fun close() {
        cursor?.close()
    }
}
