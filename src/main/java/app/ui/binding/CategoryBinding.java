/*
 * Holds direct references to the views of one inflated category layout, so callers reach them as
 * fields instead of looking them up by id. getRoot hands back the root layout that the other views
 * sit under.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the category screen (layout category): the four category cards and the close icon.
 */
public final class CategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardRow1;
    @NonNull
    public final ImageView openIcon;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardTwo;

    /**
     * Stores each view exactly as passed, with no lookup or check, so the caller must already have
     * found all six views in the same layout.
     */
    public CategoryBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardRow1, @NonNull ImageView openIcon,
            @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardTwo) {
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardRow1 = cardRow1;
        this.openIcon = openIcon;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
