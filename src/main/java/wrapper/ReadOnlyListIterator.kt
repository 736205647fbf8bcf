package wrapper

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Merged class; kind 24 is the binding of the first onboarding page (its root view).
 */
class ReadOnlyListIterator(private val target: Any, private val kind: Int) : ViewBinding {
    override fun getRoot(): View = target as View
}
