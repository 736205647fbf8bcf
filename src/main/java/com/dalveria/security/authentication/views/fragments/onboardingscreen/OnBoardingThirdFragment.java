/*
 * Onboarding page that inflates on_boarding_third and wraps its root in a WebViewCallbackAdapter;
 * its view, listener and data hooks are empty.
 */
package com.dalveria.security.authentication.views.fragments.onboardingscreen;

import app.webview.adapter.WebViewCallbackAdapter;

import android.view.View;
import android.widget.FrameLayout;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseFragment;

public final class OnBoardingThirdFragment extends BaseFragment<WebViewCallbackAdapter> {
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
    public final WebViewCallbackAdapter createBinding() {
        // Inflated with no parent, so the root gets no layout params from a container; the root
        // must be a FrameLayout or the cast below throws.
        View layout = getLayoutInflater().inflate(R.layout.on_boarding_third,null,false);
        if (layout == null) {
            throw new NullPointerException("rootView");
        }

        return new WebViewCallbackAdapter((FrameLayout) layout,21);
    }
}
