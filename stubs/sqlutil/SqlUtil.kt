// Stands for Room 2.7's execSQL helper for connections under an invented name: runs one statement once.
package sqlutil

import sqlite.DatabaseConnection

object SqlStatements {
    @JvmStatic
    fun execSql(connection: DatabaseConnection, sql: String) {
        val statement = connection.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
