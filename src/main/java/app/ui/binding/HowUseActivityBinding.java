/*
 * Holds the how-to-use screen's views, passed in already found. The constructor only stores them
 * in final fields, and getRoot returns the scroll view root typed as ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the how-to-use screen (layout 0x7f0c002d), built by HowUseActivity.inflateBinding: the support card, the three topic rows and the back button.
 */
public final class HowUseActivityBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final MaterialCardView stepCard5;

    @NonNull
    public final FrameLayout stepCard4;

    @NonNull
    public final ImageView stepCard1;

    @NonNull
    public final FrameLayout stepCard3;

    @NonNull
    public final FrameLayout stepCard2;

    /**
     * The constructor takes the step views in the order 5, 4, 1, 3, 2. Cards 2, 3 and 4 share the
     * FrameLayout type, so swapping them still compiles; pass each view by its number.
     */
    public HowUseActivityBinding(
            @NonNull ScrollView rootLayout,
            @NonNull MaterialCardView stepCard5,
            @NonNull FrameLayout stepCard4,
            @NonNull ImageView stepCard1,
            @NonNull FrameLayout stepCard3,
            @NonNull FrameLayout stepCard2) {
        this.rootLayout = rootLayout;
        this.stepCard5 = stepCard5;
        this.stepCard4 = stepCard4;
        this.stepCard1 = stepCard1;
        this.stepCard3 = stepCard3;
        this.stepCard2 = stepCard2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }
}
