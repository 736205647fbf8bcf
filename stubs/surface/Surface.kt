// Stands for the release step handed with a CameraX preview surface (kind, surface, texture): once the
// camera is done with the surface, both the surface and its SurfaceTexture are released.
package surface

import android.graphics.SurfaceTexture
import android.view.Surface

class SurfaceReleaseCallback(val kind: Int, val surface: Surface, val surfaceTexture: SurfaceTexture) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        surface.release()
        surfaceTexture.release()
    }
}
