// Stands for Room's getColumnIndexOrThrow under the minified name c_2.B(statement, column): the index of
// a column of the statement's result, throwing when the column is absent.
// Also c_2.C (an Int saved-state read) and c_2.E / x / y (datatransport's logging) of the merged helper classes.
package com.bumptech.glide

import sqlite.SqlCursor

object c_2 {
    @JvmStatic
    fun B(statement: SqlCursor, name: String): Int = statement.getColumnIndexOrThrow(name)

    // Saved-state and logging helpers of the merged helper classes (moved here from GlideLazy.kt so c_2 is one object):
    /** The Int stored under key; a missing key fails like d_2.q. */
    @JvmStatic
    fun C(state: android.os.Bundle, key: String): Int {
        if (!state.containsKey(key)) d_2.q(key)
        return state.getInt(key)
    }
    /** E(tag) = datatransport's Logging.getTag: the log tag for a class name. */
    @JvmStatic
    fun E(tag: String): String = "TRuntime.$tag"

    /** y(error, tag, message) = Logging.e. */
    @JvmStatic
    fun y(error: Throwable, tag: String, message: String) {
        android.util.Log.e(E(tag), message, error)
    }

    /** x(tag, format, argument) = Logging.d. */
    @JvmStatic
    fun x(tag: String, format: String, argument: Any?) {
        android.util.Log.d(E(tag), String.format(format, argument))
    }
}
