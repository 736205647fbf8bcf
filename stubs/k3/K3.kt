// Stands for datatransport's minified SQLite event store (k3.h_2: f() = the database, b = its clock with
// h() = now, S(cursor, step) = run a step over a cursor) and CameraX's minified resolver e_2(session, value)
// (a future's body: attachCompleter(completer)).
// Library remnants of the merged helper classes; no job reaches them.
package k3

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

abstract class h_2 {
    abstract val b: Clock

    abstract fun f(): SQLiteDatabase

    interface Clock {
        fun h(): Long
    }

    companion object {
        @JvmStatic
        fun S(cursor: Cursor, step: E.D_2): Any? =
            throw UnsupportedOperationException("datatransport storage is not part of this build")
    }
}

class e_2(@JvmField val a: Any?, @JvmField val b: Any?) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any =
        throw UnsupportedOperationException("camera2 capture sessions are not part of this build")
}
