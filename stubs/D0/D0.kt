// Stands for androidx.viewbinding.ViewBindings under its minified name: p(view, id) = findChildViewById.
package D0

import android.view.View
import androidx.viewbinding.ViewBindings

object a_2 {
    @JvmStatic
    fun <T : View> p(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    // m() = CameraXExecutors.directExecutor(): runs each task at once on the calling thread.
    @JvmStatic
    fun m(): java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}
