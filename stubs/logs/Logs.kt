// Stands for CameraX's Logger under an invented name: warn(tag, message) = Logger.w.
package logs

object LogUtil {
    @JvmStatic
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
