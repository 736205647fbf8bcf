/*
 * Relays view pager events to a host whose type depends on kind. Kind 0 forwards scroll progress
 * to a PageScrollListener and ignores selection. Any other kind treats the host as
 * OnBoardingActivity and, on selection, toggles the dots indicator, next and skip controls through
 * its binding. A host of the wrong type for its kind fails with ClassCastException at the first
 * event that kind handles.
 */
package app.onboarding

import app.ui.binding.OnBoardingBinding
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.OnBoardingActivity
import pager.OnPageChangeListener
import scroll.PageScrollListener

class OnBoardingPageListener(val host: Any, val kind: Int) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float) {
        when (this.kind) {
            0 -> ((host as PageScrollListener).onScrolled(position, positionOffset))
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (this.kind) {
            0 -> {}
            else -> {
                val activity = host as OnBoardingActivity

                // Controls are touched only while the pager reports a current item other than -1,
                // and a position outside 0 to 3 leaves their visibility as it was.
                if ((activity.binding as OnBoardingBinding).viewPager.currentItem != -1) {
                    // The navigation controls are shown on pages 0 to 2 and hidden on page 3
                    when (position) {
                        0, 1, 2 -> {
                            show((activity.binding as OnBoardingBinding).dotsIndicator)
                            show((activity.binding as OnBoardingBinding).gotoNextApp)
                            show((activity.binding as OnBoardingBinding).skipBtn)
                        }
                        3 -> {
                            hide((activity.binding as OnBoardingBinding).skipBtn)
                            hide((activity.binding as OnBoardingBinding).gotoNextApp)
                            hide((activity.binding as OnBoardingBinding).dotsIndicator)
                        }
                    }
                }
            }
        }
    }

    private fun onPageChanged(position: Int) {
        when (position) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
        }
    }

}
