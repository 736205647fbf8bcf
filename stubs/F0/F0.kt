// Stands for Room's open-helper delegate (RoomOpenHelper.Delegate) under its minified name g_2, built with
// the version and the two identity hashes: a = createAllTables, c = dropAllTables, r = onCreate,
// s = onOpen, t = onPostMigrate, u = onPreMigrate, v = onValidateSchema.
package F0

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class g_2(version: Int, @JvmField val identityHash: String, @JvmField val legacyHash: String) :
    RoomOpenHelper.Delegate(version) {
    abstract fun a(db: q1.a_2)
    abstract fun c(db: q1.a_2)
    abstract fun r(db: q1.a_2)
    abstract fun s(db: q1.a_2)
    abstract fun t(db: q1.a_2)
    abstract fun u(db: q1.a_2)
    abstract fun v(db: q1.a_2): h1.C_2

    override fun createAllTables(db: SupportSQLiteDatabase) = a(q1.a_2(db))
    override fun dropAllTables(db: SupportSQLiteDatabase) = c(q1.a_2(db))
    override fun onCreate(db: SupportSQLiteDatabase) = r(q1.a_2(db))
    override fun onOpen(db: SupportSQLiteDatabase) = s(q1.a_2(db))
    override fun onPostMigrate(db: SupportSQLiteDatabase) = t(q1.a_2(db))
    override fun onPreMigrate(db: SupportSQLiteDatabase) = u(q1.a_2(db))
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult = v(q1.a_2(db))
}
