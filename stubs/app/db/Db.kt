// Stands for androidx.sqlite's SupportSQLiteQuery (SqlQuery: its SQL and the binding of its arguments) under
// an invented name.
package app.db

import androidx.sqlite.db.SupportSQLiteProgram

interface SqlQuery {
    fun bindValues(statement: SupportSQLiteProgram)
    fun getSql(): String
}
