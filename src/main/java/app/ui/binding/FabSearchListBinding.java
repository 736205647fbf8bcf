/*
 * Binds a list screen with a search bar under a LinearLayout: a back button, a search layout and
 * input, an extended floating action button, empty and loading images, a RecyclerView, a footer
 * layout and a bottom frame. The constructor stores them and getRoot returns the root. Its fields
 * are the same as FabListBinding's, so screens can treat the two alike field by field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FabSearchListBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton backButton;

    /**
     * searchLayout is the container and searchInput the field the user types into; nothing in this
     * class reacts to that text or filters the list.
     */
    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final ExtendedFloatingActionButton addFab;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Stores all ten views unchanged; the empty and loading images share a type and are told apart
     * only by position.
     */
    public FabSearchListBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton backButton,
        @NonNull LinearLayout searchLayout,
        @NonNull TextInputEditText searchInput,
        @NonNull ExtendedFloatingActionButton addFab,
        @NonNull ImageView emptyImage,
        @NonNull ImageView loadingImage,
        @NonNull RecyclerView recyclerList,
        @NonNull LinearLayout footerLayout,
        @NonNull FrameLayout bottomContainer)
    {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.addFab = addFab;
        this.emptyImage = emptyImage;
        this.loadingImage = loadingImage;
        this.recyclerList = recyclerList;
        this.footerLayout = footerLayout;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout root.
        return rootLayout;
    }

}
