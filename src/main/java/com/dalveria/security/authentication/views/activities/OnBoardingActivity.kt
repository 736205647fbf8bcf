/*
 * Runs the onboarding pager: a ViewPager with a depth transformer and a dots indicator, a next
 * button and a skip button, all wired to OnBoardingClickListener or OnBoardingPageListener objects
 * that hold this activity. finishOnboarding picks the next screen: premium users go to
 * authentication or the dashboard depending on sessionManager, and everyone else goes to
 * ProActivity. It then sets AppClass.adShown, which ProActivity reads to decide whether to request
 * an interstitial, and records onboarding as done.
 */
package com.dalveria.security.authentication.views.activities

import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.DepthInPageTransformer
import com.dalveria.security.authentication.views.adapters.OnboardingPagerAdapter
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ui.binding.OnBoardingBinding
import app.listeners.OnBoardingClickListener
import app.onboarding.OnBoardingPageListener

class OnBoardingActivity : BaseActivity<OnBoardingBinding>() {
    override fun inflateBinding(): OnBoardingBinding {
        val view = layoutInflater.inflate(2131492915, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = 2131296507
        val dotsIndicator = ViewBindings.findChildViewById<DotsIndicator>(view, id)
        if (dotsIndicator != null) {
            id = 2131296598
            val skipButton = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (skipButton != null) {
                val root = view as FrameLayout
                id = 2131296948
                val nextButton = ViewBindings.findChildViewById<FrameLayout>(view, id)
                if (nextButton != null) {
                    id = 2131297118
                    val pager = ViewBindings.findChildViewById<ViewPager>(view, id)
                    if (pager != null) {
                        // root fills two constructor slots, first and fourth.
                        return OnBoardingBinding(root, dotsIndicator, skipButton, root, nextButton, pager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Stays null until setUpObservers creates it with the support fragment manager.
     */
    var pagerAdapter: OnboardingPagerAdapter? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun initViews() {
        // OnBoardingClickListener's int picks the action: 1 (next page) on the next button here, 0
        // (finish) on the skip button below.
        binding.nextButton.setOnClickListener(OnBoardingClickListener(this, 1))

    }

    /**
     * The adapter is set before the indicator is linked, and the indicator is linked last, after
     * the transformer and page listener.
     */
    override fun setUpObservers() {
        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager)
        binding.pager.setAdapter(pagerAdapter)
        // true asks the pager to draw pages in reverse order while the transformer runs.
        binding.pager.setPageTransformer(true, DepthInPageTransformer())

        binding.skipButton.setOnClickListener(OnBoardingClickListener(this, DEFAULT_FLAG))

        binding.pager.addOnPageChangeListener(OnBoardingPageListener(this, 1))

        binding.dotsIndicator.setViewPager(binding.pager)
    }

    /**
     * Navigation is requested first and the flags are set afterwards. With adShown set to true, a
     * later ProActivity start for a non-premium user hides plan one and loads an interstitial.
     */
    fun finishOnboarding() {
        if (sessionManager.isPremium()) {
            if (sessionManager.isAuthenticationEnabled()) {
                navigateAndFinish(AuthenticationActivity::class.java)
            } else {
                navigateAndFinish(DashboardActivity::class.java)
            }
        } else {
            navigateAndFinish(ProActivity::class.java)
        }
        val appClass = application as AppClass
        appClass.adShown = true
        sessionManager.setOnboardingFlag(true)
    }

   override fun initListeners() {
    }
}
