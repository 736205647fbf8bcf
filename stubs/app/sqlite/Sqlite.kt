// Stands for Room's connection type (SQLiteConnection) under the name the category insert and the vault
// search bodies use; it is the connection every DAO query body receives (sqlite.SupportDatabase).
package app.sqlite

typealias SqlConnection = sqlite.SupportDatabase

/** The hidden SQLiteDatabase.getThreadSession accessor, looked up once (used by app.nav.ObjectFactory kind 11). */
object SqliteMethods {
    @JvmField
    val threadSessionMethod: Any = lazy(app.nav.ObjectFactory(10))
}
