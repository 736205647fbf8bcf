/*
 * Holds the onboarding screen's views, each passed in already found. The constructor takes six
 * views and stores three of them a second time under other field names. Each such pair therefore
 * refers to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for the onboarding screen: the page pager, its dots and the skip and next buttons.
 * The listeners name skipButton, nextButton and pager also skipBtn, gotoNextApp and viewPager.
 */
public final class OnBoardingBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameLayout skipButton;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout nextButton;

    @NonNull
    public final ViewPager pager;

    /**
     * skipBtn, gotoNextApp and viewPager own no views of their own. They are final and set once
     * from the same arguments as skipButton, nextButton and pager, so a pair can never diverge.
     */
    @NonNull
    public final FrameLayout skipBtn;

    @NonNull
    public final FrameLayout gotoNextApp;

    @NonNull
    public final ViewPager viewPager;

    public OnBoardingBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull DotsIndicator dotsIndicator,
        @NonNull FrameLayout skipButton,
        @NonNull FrameLayout contentLayout,
        @NonNull FrameLayout nextButton,
        @NonNull ViewPager pager)
    {
        this.rootLayout = rootLayout;
        this.dotsIndicator = dotsIndicator;
        this.skipButton = skipButton;
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.pager = pager;
        // The aliases are filled from the constructor arguments, which keeps the parameter list at
        // six views.
        this.skipBtn = skipButton;
        this.gotoNextApp = nextButton;
        this.viewPager = pager;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
