/*
 * Holds the welcome screen's views, passed in already found. The constructor stores nine views and
 * stores layoutLoading a second time as progressBar. Both names point to one overlay, so showing
 * or hiding either one shows or hides the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the welcome screen: the three sign-in cards and the loading overlay with its icon,
 * animation and text. The loading overlay is also named progressBar.
 */
public final class WelcomeBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView animIcon;

    @NonNull
    public final LottieAnimationView animLottie;

    @NonNull
    public final TextView animText;

    @NonNull
    public final MaterialCardView cardGoogle;

    @NonNull
    public final MaterialCardView cardLogin;

    @NonNull
    public final MaterialCardView cardSkip;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout layoutLoading;

    /**
     * Not a ProgressBar widget but the FrameLayout passed as layoutLoading; it has no constructor
     * argument of its own.
     */
    @NonNull
    public final FrameLayout progressBar;

    /**
     * rootLayout, contentLayout and layoutLoading share the FrameLayout type, and the three
     * sign-in cards share MaterialCardView, so swapped arguments within either group still
     * compile.
     */
    public WelcomeBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull ImageView animIcon,
        @NonNull LottieAnimationView animLottie,
        @NonNull TextView animText,
        @NonNull MaterialCardView cardGoogle,
        @NonNull MaterialCardView cardLogin,
        @NonNull MaterialCardView cardSkip,
        @NonNull FrameLayout contentLayout,
        @NonNull FrameLayout layoutLoading)
    {
        this.rootLayout = rootLayout;
        this.animIcon = animIcon;
        this.animLottie = animLottie;
        this.animText = animText;
        this.cardGoogle = cardGoogle;
        this.cardLogin = cardLogin;
        this.cardSkip = cardSkip;
        this.contentLayout = contentLayout;
        this.layoutLoading = layoutLoading;
        this.progressBar = layoutLoading;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
