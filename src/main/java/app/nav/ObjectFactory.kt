/*
 * Factory whose invoke result is picked by type: a new X_2, a view-model factory that can create
 * SavedStateViewModel, the value true, reflected SQLite thread-session methods, or a new empty
 * list for every other type.
 */
package app.nav

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.lifecycle.X_2
import app.dispatch.QueryDispatcher
import app.sqlite.SqliteMethods
import app.viewmodel.FactoryBuilder
import java.lang.reflect.Method

class ObjectFactory(val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> X_2()
            1 -> {
                val builder = FactoryBuilder(15)
                val initializer = QueryDispatcher(8)
                builder.addInitializer(SavedStateViewModel::class, initializer)
                builder.build()
            }
            2 -> true
            3 -> ArrayList<Any?>()
            4 -> ArrayList<Any?>()
            5 -> ArrayList<Any?>()
            6 -> ArrayList<Any?>()
            7 -> ArrayList<Any?>()
            8 -> ArrayList<Any?>()
            9 -> ArrayList<Any?>()
            10 -> {
                // The thread session accessor is hidden, so it is looked up reflectively.
                try {
                    // Returns null instead of throwing when the method is absent or access is
                    // refused, so callers must handle null.
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    method
                } catch (e: Throwable) {
                    null
                }
            }
            11 -> {
                try {
                    // Looks up beginTransaction(int, listener, int, CancellationSignal) on the
                    // type that the lazily resolved thread-session method returns. Yields null
                    // when that method is unavailable or the lookup throws.
                    val methodClass = ((SqliteMethods.threadSessionMethod as Lazy<*>).value as Method?)?.returnType
                    methodClass?.getDeclaredMethod("beginTransaction", Int::class.javaPrimitiveType, SQLiteTransactionListener::class.java, Int::class.javaPrimitiveType, CancellationSignal::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            12 -> ArrayList<Any?>()
            13 -> ArrayList<Any?>()
            else -> ArrayList<Any?>()
        }
    }
}
