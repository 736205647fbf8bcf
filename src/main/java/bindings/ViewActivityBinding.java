/*
 * Holds eight views of one screen as final fields so callers reach them without findViewById. The
 * constructor only stores what it is given and looks nothing up, and getRoot hands back the top
 * LinearLayout as the binding's root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the help-topic screen (layout 0x7f0c0040), built by ViewActivity.inflateBinding.
 */
public final class ViewActivityBinding implements ViewBinding {
    /**
     * The top-level view, and the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialCardView actionCard;

    @NonNull
    public final MaterialCardView infoCard;

    @NonNull
    public final ImageView backButton;

    /**
     * Nothing here sets its adapter or layout manager; that is left to the code holding the
     * binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    public ViewActivityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialCardView actionCard,
            @NonNull MaterialCardView infoCard,
            @NonNull ImageView backButton,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView detailText) {
        this.rootLayout = rootLayout;
        this.actionCard = actionCard;
        this.infoCard = infoCard;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    /**
     * Declared as LinearLayout rather than View, so callers can use layout methods on the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
