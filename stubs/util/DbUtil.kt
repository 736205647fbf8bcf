// Stands for Room's statement helper getTotalChangedRows: the number of rows the last write on the
// connection changed.
package util

import sqlite.SupportDatabase

object DbUtil {
    @JvmStatic
    fun getChangedRows(connection: SupportDatabase): Int {
        val statement = connection.prepare("SELECT changes()")
        try {
            statement.step()
            return statement.getLong(0).toInt()
        } finally {
            statement.close()
        }
    }
}
