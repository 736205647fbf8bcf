// Stands for CameraX's ProcessCameraProvider under its minified name: b(context) = getInstance,
// c() = unbindAll, a(owner, selector, useCases) = bindToLifecycle. With no camera on the host, binding
// hands the image analysis to the camera device stand-in (C.CameraDevice), which feeds it supplied frames.
package P

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner

class e_2 private constructor(val context: Context) {

    fun c() {
        C.CameraDevice.unbindAll()
    }

    fun a(owner: LifecycleOwner, selector: C.p_2, vararg useCases: Any): Any? {
        for (useCase in useCases) {
            if (useCase is C.G_2) C.CameraDevice.bind(owner, useCase.m)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun b(context: Context): com.google.common.util.concurrent.ListenableFuture<Any?> =
            CallbackToFutureAdapter.getFuture { completer ->
                completer.set(e_2(context.applicationContext))
                "ProcessCameraProvider"
            }
    }
}
