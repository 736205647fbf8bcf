package app.logger

import android.util.Log
import checks.LevelChecks
import enums.EnumIndex
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Writes messages to android.util.Log under the tag "[Koin]". The level goes to the
 * DatabaseCallback constructor, which validates it, while mode decides whether log writes anything
 * at all.
 */
class AndroidKoinLogger(level: Int, val mode: Int) : DatabaseCallback(level) {
    override fun log(level: Int, message: String) {
        // Mode 0 only validates the level and writes nothing. Every other mode validates it and
        // then maps it with EnumIndex.indexOf.
        when (this.mode) {
            0 -> {
                LevelChecks.requireValid(level, "level")
            }
            else -> {
                LevelChecks.requireValid(level, "level")
                val androidLevel = EnumIndex.indexOf(level)
                // Index 0 logs at debug, 1 at info, 2 at warn, and any other index, negative ones
                // included, at error.
                if (androidLevel != 0) {
                    if (androidLevel == 1) {
                        Log.i("[Koin]", message)
                    } else if (androidLevel == 2) {
                        Log.w("[Koin]", message)
                    } else {
                        Log.e("[Koin]", message)
                    }
                } else {
                    Log.d("[Koin]", message)
                }
            }
        }
    }

    // The logger has no implementation of the inherited database callbacks
    override fun getVersion(): Int = throw AbstractMethodError()

    override fun getPageCount(): Int = throw AbstractMethodError()

    override fun getMinVersion(): Int = throw AbstractMethodError()

    override fun getMaxVersion(): Int = throw AbstractMethodError()

    override fun getOpenFlags(): Int = throw AbstractMethodError()

    /**
     * Each of these throws AbstractMethodError, so using this logger where a working database
     * callback is expected fails on the first hook called.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = throw AbstractMethodError()

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = throw AbstractMethodError()

    override fun onOpen(db: SupportSQLiteDatabase) = throw AbstractMethodError()

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = throw AbstractMethodError()
}
