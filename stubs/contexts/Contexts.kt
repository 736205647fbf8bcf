// Library-internal helper under an invented name (CameraX's context utilities), used by the merged helper
// class TaggedWrapper; forwards to the real androidx.core API.
package contexts

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object ContextUtils {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
