/*
 * Collects the views of an edit form: an action button, name, e-mail and phone inputs and four
 * image views, all held in final fields under a LinearLayout root. The constructor stores them and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * The four ImageView parameters come last and share one type, so their order alone decides
     * which view ends up as avatar, cover, thumbnail and badge.
     */
    public EditFormBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton actionButton,
        @NonNull TextInputEditText nameInput,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputEditText phoneInput,
        @NonNull ImageView avatarImage,
        @NonNull ImageView coverImage,
        @NonNull ImageView thumbnailImage,
        @NonNull ImageView badgeImage)
    {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout passed first, the view to attach.
        return rootLayout;
    }

}
