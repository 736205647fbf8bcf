/*
 * Drives the onboarding pager. Mode 0 marks onboarding as shown and finishes at once. Any other
 * mode moves the ViewPager forward one page from pages 0 to 2, and on page 3 finishes the same way
 * as mode 0. Any other page index does nothing.
 */
package app.listeners

import android.view.View
import app.ui.binding.OnBoardingBinding
import com.dalveria.security.authentication.views.activities.OnBoardingActivity

class OnBoardingClickListener(private val activity: OnBoardingActivity, private val mode: Int) :
    View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun onClick(v: View?) {
        when (mode) {
            DEFAULT_FLAG -> {
                // The shown flag is saved before finishOnboarding is called.
                activity.sessionManager.setOnboardingShown()
                activity.finishOnboarding()
            }

            else -> {
                val binding = activity.binding as OnBoardingBinding
                // For example, a click on page 2 moves to page 3, and the next click there ends
                // onboarding.
                when (binding.viewPager.currentItem) {
                    -1 -> {
                        // Invalid current item, no action needed
                    }

                    0 -> {
                        binding.viewPager.currentItem += 1
                    }

                    1 -> {
                        binding.viewPager.currentItem += 1

                    }

                    2 -> {
                        binding.viewPager.currentItem += 1
                    }

                    3 -> {
                        activity.sessionManager.setOnboardingShown()
                        activity.finishOnboarding()
                    }

                    else -> {}
                }
            }
        }
    }

}
