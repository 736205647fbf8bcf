// Stands for androidx.viewbinding.ViewBindings under the invented name finder.ViewFinder:
// findChildViewById forwards to the real library.
package finder

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
