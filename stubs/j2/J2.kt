// Stands for Room's TableInfo.read under its minified name: C(db, table) reads the table's schema as found.
package j2

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

object b_2 {
    @JvmStatic
    fun C(db: SupportSQLiteDatabase, tableName: String): n1.l_2 = n1.l_2(TableInfo.read(db, tableName))
}
