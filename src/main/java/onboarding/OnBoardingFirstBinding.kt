package onboarding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Merged class; kind 24 is the binding of the first onboarding page (its root view).
 */
class OnBoardingFirstBinding(private val target: Any, private val kind: Int) : ViewBinding {
    override fun getRoot(): View = target as View
}
