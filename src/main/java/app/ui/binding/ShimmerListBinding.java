/*
 * Holds the views of a list screen with a loading shimmer under a LinearLayout: a
 * ShimmerFrameLayout, a search field, a card, two images, a RecyclerView and an empty-state text.
 * The constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ShimmerListBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A ShimmerFrameLayout animates only after startShimmer and keeps going until stopShimmer;
     * nothing here starts or stops it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A plain EditText, unlike the TextInputEditText search fields of the Fab list bindings.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView emptyText;

    /**
     * Stores the eight views as passed; the left and right images share a type and are told apart
     * only by position.
     */
    public ShimmerListBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull EditText searchInput,
        @NonNull MaterialCardView cardContainer,
        @NonNull ImageView leftImage,
        @NonNull ImageView rightImage,
        @NonNull RecyclerView recyclerList,
        @NonNull TextView emptyText)
    {
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.searchInput = searchInput;
        this.cardContainer = cardContainer;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
