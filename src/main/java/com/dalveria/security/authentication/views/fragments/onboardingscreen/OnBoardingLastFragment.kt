package com.dalveria.security.authentication.views.fragments.onboardingscreen

import app.listeners.OnBoardingClickListener
import app.ui.binding.OnBoardingLastBinding
import com.dalveria.security.authentication.base.BaseFragment
import com.dalveria.security.authentication.views.activities.OnBoardingActivity

/**
 * The last onboarding page. The pager hides next, skip and the dots on it, so its own button
 * leaves the onboarding the way skip does.
 */
class OnBoardingLastFragment : BaseFragment<OnBoardingLastBinding>() {
    override fun observeData() {
    }

    override fun initViews() {
    }

    override fun setupListeners() {
        binding.getStartedButton.setOnClickListener(
            OnBoardingClickListener(requireActivity() as OnBoardingActivity, OnBoardingClickListener.DEFAULT_FLAG)
        )
    }

    override fun createBinding(): OnBoardingLastBinding = OnBoardingLastBinding.inflate(layoutInflater)
}
