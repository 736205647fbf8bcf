/*
 * Holds a ConstraintLayout root, a zoomable PhotoView and a background ImageView as final fields;
 * the constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * Stores the three views in argument order, root first.
     */
    public PhotoViewBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull PhotoView photoView,
        @NonNull ImageView backgroundImage)
    {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
