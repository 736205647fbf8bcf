/*
 * Onboarding page that inflates on_boarding_second and wraps its root in a binding; its view,
 * listener and data hooks are empty.
 */
package com.dalveria.security.authentication.views.fragments.onboardingscreen;


import onboarding.OnBoardingSecondBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseFragment;

public final class OnBoardingSecondFragment extends BaseFragment<OnBoardingSecondBinding> {

    @Override
    public final void initViews() {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void observeData() {

    }

    @Override
    public final OnBoardingSecondBinding createBinding() {
        // Inflated with no parent, so the root gets no layout params from a container; the root
        // must be a FrameLayout or the cast below throws.
        View layout = getLayoutInflater().inflate(R.layout.on_boarding_second,null,false);
        if (layout == null) {
            throw new NullPointerException("rootView");
        }

        return new OnBoardingSecondBinding((FrameLayout) layout,23);
    }
}
