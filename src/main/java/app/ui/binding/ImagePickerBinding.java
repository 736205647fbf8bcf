/*
 * Keeps the views of an image screen under a FrameLayout root: a close button, a caption input,
 * the photo image, left and right frames and a title text. The constructor stores them unchanged
 * and getRoot returns the root frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ImagePickerBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final TextInputEditText captionInput;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final FrameLayout leftLayout;

    @NonNull
    public final FrameLayout rightLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Of the three FrameLayout arguments, the first is the root and the later two are left then
     * right; only position separates them.
     */
    public ImagePickerBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull MaterialButton closeButton,
        @NonNull TextInputEditText captionInput,
        @NonNull ImageView photoImage,
        @NonNull FrameLayout leftLayout,
        @NonNull FrameLayout rightLayout,
        @NonNull TextView titleText)
    {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.captionInput = captionInput;
        this.photoImage = photoImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the FrameLayout root.
        return rootLayout;
    }

}
