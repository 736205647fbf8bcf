// The hidden SQLiteDatabase.getThreadSession accessor of androidx.sqlite's framework database, looked up once.
package app.sqlite

/** The hidden SQLiteDatabase.getThreadSession accessor, looked up once (used by app.nav.ObjectFactory kind 11). */
object SqliteMethods {
    @JvmField
    val threadSessionMethod: Any = lazy(app.nav.ObjectFactory(10))
}
