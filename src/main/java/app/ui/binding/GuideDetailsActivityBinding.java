/*
 * Holds the guide details screen's views: a root linear layout, a back image, a list and a title
 * text, each passed in already found and kept in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the guide details screen (layout 0x7f0c002b), built by GuideDetailsActivity.inflateBinding.
 */
public final class GuideDetailsActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView titleText;

    public GuideDetailsActivityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView backButton,
            @NonNull RecyclerView recyclerList,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so callers get the root without a
        // cast.
        return rootLayout;
    }
}
