// Stands for androidx.sqlite's SupportSQLiteProgram (SqlProgram) and SupportSQLiteQuery (SqlQuery: its SQL and
// the binding of its arguments) under invented names.
package app.db

typealias SqlProgram = androidx.sqlite.db.SupportSQLiteProgram

interface SqlQuery {
    fun bindValues(statement: SqlProgram)
    fun getSql(): String
}
