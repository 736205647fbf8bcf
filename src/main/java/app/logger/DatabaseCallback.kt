/*
 * Holds a log level alongside abstract database lifecycle hooks and a log method that subclasses
 * supply, and uses that level to decide which messages are loggable. A companion helper deletes a
 * database file by path, leaving in-memory and blank paths alone.
 */
package app.logger

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import checks.LevelChecks
import java.io.File
import java.io.IOException
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class DatabaseCallback {
    abstract fun getVersion(): Int

    val level: Int

    constructor(version: Int) {
        LevelChecks.requireValid(version, "level")
        this.level = version
    }

    /**
     * Stores the level as given, without the LevelChecks call that the one-argument constructor
     * makes.
     */
    constructor(version: Int, constructor: Boolean) {

        this.level = version
    }

    open fun onConfigure(db: SupportSQLiteDatabase) {}

    abstract fun getPageCount(): Int

    abstract fun getMinVersion(): Int

    abstract fun getMaxVersion(): Int

    abstract fun getOpenFlags(): Int

    @Throws(IOException::class)
    abstract fun onCreate(db: SupportSQLiteDatabase)

    @Throws(IOException::class)
    abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    @Throws(IOException::class)
    abstract fun onOpen(db: SupportSQLiteDatabase)

    @Throws(IOException::class)
    abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun log(level: Int, message: String)

    open fun isLoggable(lvl: Int): Boolean {
        LevelChecks.requireValid(lvl, "lvl")
        // True when lvl is at or above the stored level. With level 3, lvl 4 (difference -1) and
        // lvl 3 (difference 0) pass, while lvl 2 (difference 1) fails. A zero on either side
        // throws NullPointerException.
        if (level != 0 && lvl != 0) {
            return level - lvl <= 0
        } else {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Deletes the database file unless the path is ":memory:" or blank.
         *
         * @param databaseFilePath The path to the database file that is being deleted.
         */
        @JvmStatic
        fun deleteDatabaseFile(databaseFilePath: String) {
            // Control characters and spaces count as blank, so "  " is skipped, and ":MEMORY:"
            // matches regardless of case. An Exception from the delete is logged as a warning and
            // not rethrown.
            if (!databaseFilePath.equals(":memory:", ignoreCase = true) && databaseFilePath.trim { it <= ' ' }.length > 0) {
                Log.w("SupportSQLite", "deleting the database file: $databaseFilePath")
                try {
                    SQLiteDatabase.deleteDatabase(File(databaseFilePath))
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }
    }
}
