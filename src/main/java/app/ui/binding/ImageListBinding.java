/*
 * Holds three views, a LinearLayout root, an icon image and a RecyclerView, as final fields; the
 * constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Stores the three views as given, root first; the list needs an adapter before it shows
     * items.
     */
    public ImageListBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView iconImage,
        @NonNull RecyclerView recyclerList)
    {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
