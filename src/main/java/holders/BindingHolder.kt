package holders

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Views of a small layout held by position: the root first, then three of its views (for the
 * bottom popup, cv_popup, three of its cards). kind tells the layouts held this way apart.
 */
class BindingHolder(
    val first: View,
    val second: View,
    val third: View,
    val fourth: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = first
}
