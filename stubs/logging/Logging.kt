// Logging helpers under invented names, used by the merged helper classes. Logger: CameraX's logger
// (TaggedWrapper), writing to android.util.Log.
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

// AppLogger: Koin's Logger under an invented name (isAt(level) = whether the level is logged, log = write a line);
// LevelLogger(level, kind): one that logs from its level up to android.util.Log (levels 0 debug, 1 info, 2 error).
abstract class AppLogger(private val level: Int) {
    fun isAt(level: Int): Boolean = level >= this.level

    abstract fun log(level: Int, message: String)
}

class LevelLogger(level: Int, private val kind: Int) : AppLogger(level) {
    override fun log(level: Int, message: String) {
        when (level) {
            0 -> Log.d("[Koin]", message)
            1 -> Log.i("[Koin]", message)
            else -> Log.e("[Koin]", message)
        }
    }
}
