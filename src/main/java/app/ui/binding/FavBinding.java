package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the favourites screen (layout fav): the close icon, the empty state and the list.
 */
public final class FavBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView openIcon;
    /** The empty state, shown while there are no favourites. */
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView recyclerList;

    public FavBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView openIcon,
            @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.openIcon = openIcon;
        this.emptyView = emptyView;
        this.recyclerList = recyclerList;
    }

    /** The list under the name the list callback uses. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
