/*
 * Holds the same list-screen views as FabCartListBinding (back button, search bar, extended
 * floating action button, empty and loading images, RecyclerView, footer and bottom frame) plus a
 * TextView for a total. The constructor stores all eleven views in final fields and getRoot
 * returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FabCartTotalBinding implements ViewBinding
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

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * The only view this class has beyond FabCartListBinding; its text is whatever the screen's
     * code sets, since nothing here computes a total.
     */
    @NonNull
    public final TextView totalText;

    /**
     * Arguments follow the field order with totalText last; same-typed pairs such as the empty and
     * loading images are told apart only by position.
     */
    public FabCartTotalBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton backButton,
        @NonNull LinearLayout searchLayout,
        @NonNull TextInputEditText searchInput,
        @NonNull ExtendedFloatingActionButton addFab,
        @NonNull ImageView emptyImage,
        @NonNull ImageView loadingImage,
        @NonNull RecyclerView recyclerList,
        @NonNull LinearLayout footerLayout,
        @NonNull FrameLayout bottomContainer,
        @NonNull TextView totalText)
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
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout given first.
        return rootLayout;
    }

}
