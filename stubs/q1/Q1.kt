// Stands for androidx.sqlite's SupportSQLiteDatabase (a_2) and SupportSQLiteStatement (c_2) under their
// minified names, wrapping the served ones. c_2: a = bindLong, b = bindNull, s = bindString.
package q1

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class a_2(@JvmField val db: SupportSQLiteDatabase)

class c_2(@JvmField val statement: SupportSQLiteStatement) {
    fun a(index: Int, value: Long) = statement.bindLong(index, value)

    fun b(index: Int) = statement.bindNull(index)

    fun s(index: Int, value: String) = statement.bindString(index, value)
}
