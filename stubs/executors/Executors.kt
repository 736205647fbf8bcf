// CameraX executors under invented names, used by the merged helper classes; forwarders to the real
// androidx.camera CameraXExecutors. CameraExecutors.getShared(): the shared background executor (TaggedWrapper).
package executors

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

object CameraExecutors {
    @JvmStatic
    fun getShared(): Executor = CameraXExecutors.ioExecutor()
}

// SurfaceExecutors.defaultExecutor() = CameraXExecutors.directExecutor() (where preview surfaces are released).
object SurfaceExecutors {
    @JvmStatic
    fun defaultExecutor(): Executor = CameraXExecutors.directExecutor()
}
