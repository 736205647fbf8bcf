package onboarding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Merged class; kind 23 is the binding of the second onboarding page (its root view).
 */
class OnBoardingSecondBinding(private val target: Any, private val kind: Int) : ViewBinding {
    override fun getRoot(): View = target as View
}
