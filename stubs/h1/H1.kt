// Stands for Room's open-helper types under their minified names: C_2 = RoomOpenHelper.ValidationResult
// (valid flag and expected/found message), c_2 = EntityInsertionAdapter (b = createQuery, a = bind one
// entity; insert runs it on a connection).
package h1

import androidx.room.RoomOpenHelper
import sqlite.SupportDatabase

class C_2(isValid: Boolean, expectedFoundMsg: String?) : RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)

abstract class c_2 {
    abstract fun a(statement: q1.c_2, entity: Any?)

    abstract fun b(): String

    fun insert(connection: SupportDatabase, entity: Any?) {
        val statement = connection.db.compileStatement(b())
        try {
            a(q1.c_2(statement), entity)
            statement.executeInsert()
        } finally {
            statement.close()
        }
    }
}

// Also, for the library-remnant kinds 3 and 4 of app.readonly.CallbackAdapter (Room's minified invalidation
// tracker parts): x_2 = an observer holder (h = its open-helper handle), B_2 = a tracker (f(observer) = add it),
// a_2 = an observer.
abstract class x_2 {
    @JvmField
    var h: r1.a_2? = null
}

abstract class B_2 {
    abstract fun f(observer: a_2): Any?
}

abstract class a_2
