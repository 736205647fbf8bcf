/*
 * Keeps the icon picker's views as fields once they have been found in one inflated layout, so
 * screens use them without repeated id lookups.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The icon picker (layout change_icon): filter field, back icon and the icon grid.
 */
public final class ChangeIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText enterUsername;
    @NonNull
    public final ImageView openIcon;
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Stores the views exactly as passed; no lookup happens here.
     */
    public ChangeIconBinding(@NonNull LinearLayout rootView, @NonNull EditText enterUsername,
            @NonNull ImageView openIcon, @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.enterUsername = enterUsername;
        this.openIcon = openIcon;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
