// androidx.sqlite open-helper types under minified names: b_2 = SupportSQLiteOpenHelper's factory, taking
// the O2.p_2 configuration (implemented by view.insets.InsetsCompat).
package r1

interface b_2 {
    fun b(config: O2.p_2): androidx.sqlite.db.SupportSQLiteOpenHelper
}

// a_2 = a minified open-helper handle (set on h1.x_2.h by app.readonly.CallbackAdapter kind 3, a library remnant).
abstract class a_2
