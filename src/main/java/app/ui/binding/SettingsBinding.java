/*
 * Holds the views of a screen with header, content and footer areas under a LinearLayout root: a
 * floating action button, a notification switch, a summary card, two images, ConstraintLayout and
 * FrameLayout containers, a Lottie animation view, a RecyclerView, and title and subtitle texts.
 * The constructor stores the seventeen views in final fields and getRoot returns the root. Unlike
 * PreferencesBinding in the same package, it has no second names and no lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * A plain FloatingActionButton, not the extended kind the Fab list bindings use.
     */
    @NonNull
    public final FloatingActionButton fabAdd;

    /**
     * Its checked state lives only in the view; nothing in this class reads or saves it.
     */
    @NonNull
    public final MaterialSwitch switchNotify;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialCardView cardSummary;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * A LottieAnimationView plays only after an animation is set on it and started, and this class
     * does neither.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout extraLayout;

    /**
     * Needs a layout manager and an adapter set by the screen's code before it shows rows.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The six LinearLayout arguments come in the order root, header, content, details, extra,
     * footer; they share a type, so only position separates them.
     */
    public SettingsBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout headerLayout,
        @NonNull FloatingActionButton fabAdd,
        @NonNull MaterialSwitch switchNotify,
        @NonNull LinearLayout contentLayout,
        @NonNull MaterialCardView cardSummary,
        @NonNull LinearLayout detailsLayout,
        @NonNull ImageView avatarImage,
        @NonNull ImageView iconImage,
        @NonNull ConstraintLayout constraintContainer,
        @NonNull LottieAnimationView animationView,
        @NonNull FrameLayout frameContainer,
        @NonNull LinearLayout extraLayout,
        @NonNull RecyclerView recyclerList,
        @NonNull LinearLayout footerLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText)
    {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.fabAdd = fabAdd;
        this.switchNotify = switchNotify;
        this.contentLayout = contentLayout;
        this.cardSummary = cardSummary;
        this.detailsLayout = detailsLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.constraintContainer = constraintContainer;
        this.animationView = animationView;
        this.frameContainer = frameContainer;
        this.extraLayout = extraLayout;
        this.recyclerList = recyclerList;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
