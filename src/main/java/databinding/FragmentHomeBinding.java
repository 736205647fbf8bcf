/*
 * Holds the Home tab's views as public final references, so callers reach each view through a
 * field instead of looking it up by id. The object keeps no other state. Its only behaviour is
 * returning the root, so its whole contract is the constructor's argument order plus getRoot.
 */
package databinding;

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

/**
 * Views of the Home tab (layout 0x7f0c005f). HomeFragment.createBinding looks them up and builds
 * this holder.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout addLayout;
    @NonNull
    public final FloatingActionButton fabButton;
    @NonNull
    public final MaterialSwitch materialSwitch;
    /** The empty state, shown while there are no tokens. */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final MaterialCardView securityCard;
    @NonNull
    public final LinearLayout accountsLayout;
    @NonNull
    public final ImageView tipsImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ConstraintLayout premiumLayout;
    @NonNull
    public final LottieAnimationView lottiePremium;
    @NonNull
    public final FrameLayout guestLayout;
    @NonNull
    public final LinearLayout manageLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout tokensLayout;
    @NonNull
    public final TextView marqueeText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional: six are LinearLayouts, two are ImageViews and two are TextViews.
     * Swapping two of the same type still compiles but binds the wrong view, so callers must pass
     * the views in exactly this order.
     */
    public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLayout,
            @NonNull FloatingActionButton fabButton, @NonNull MaterialSwitch materialSwitch,
            @NonNull LinearLayout headerLayout, @NonNull MaterialCardView securityCard,
            @NonNull LinearLayout accountsLayout, @NonNull ImageView tipsImage,
            @NonNull ImageView menuImage, @NonNull ConstraintLayout premiumLayout,
            @NonNull LottieAnimationView lottiePremium, @NonNull FrameLayout guestLayout,
            @NonNull LinearLayout manageLayout, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout tokensLayout, @NonNull TextView marqueeText,
            @NonNull TextView titleText) {
        // Assignments follow the parameter order one to one; nothing is copied, wrapped or
        // checked.
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.fabButton = fabButton;
        this.materialSwitch = materialSwitch;
        this.headerLayout = headerLayout;
        this.securityCard = securityCard;
        this.accountsLayout = accountsLayout;
        this.tipsImage = tipsImage;
        this.menuImage = menuImage;
        this.premiumLayout = premiumLayout;
        this.lottiePremium = lottiePremium;
        this.guestLayout = guestLayout;
        this.manageLayout = manageLayout;
        this.recyclerView = recyclerView;
        this.tokensLayout = tokensLayout;
        this.marqueeText = marqueeText;
        this.titleText = titleText;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so code holding this type gets the
     * root's layout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as the rootView field.
        return rootView;
    }
}
