/*
 * Onboarding page that inflates on_boarding_first and wraps its root in a binding; its view,
 * listener and data hooks are empty.
 */
package com.dalveria.security.authentication.views.fragments.onboardingscreen;


import android.view.View;
import android.widget.FrameLayout;

import onboarding.OnBoardingFirstBinding;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseFragment;

public final class OnBoardingFirstFragment extends BaseFragment<OnBoardingFirstBinding> {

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
    public final OnBoardingFirstBinding createBinding() {
        // Inflated with no parent, so the root gets no layout params from a container; the root
        // must be a FrameLayout or the cast below throws.
        View layout = getLayoutInflater().inflate(R.layout.on_boarding_first,null,false);
        if (layout == null) {
            throw new NullPointerException("rootView");
        }

        return new OnBoardingFirstBinding((FrameLayout) layout,24);
    }
}
