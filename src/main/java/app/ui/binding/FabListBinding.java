/*
 * Binds the views of a searchable list screen under a LinearLayout: a back button, a search layout
 * and its input, an extended floating action button, empty and loading images, a RecyclerView, a
 * footer layout and a bottom frame. Its fields, constructor and getRoot match FabCartListBinding
 * line for line. Each class still stands alone, so adding a view to one changes none of the
 * others.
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

public final class FabListBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton backButton;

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

    /**
     * Lists nothing until the caller sets a layout manager and an adapter on it.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Keeps each of the ten views as passed, with no lookup; the layout's root must come first.
     */
    public FabListBinding(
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
        // Returns rootLayout, the top of the bound tree.
        return rootLayout;
    }

}
