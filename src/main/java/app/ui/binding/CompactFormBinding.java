/*
 * Keeps the six views of a short two-field form as final fields: a submit button, an icon, title
 * and body inputs and a counter text, all under a LinearLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class CompactFormBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final TextInputEditText bodyInput;

    @NonNull
    public final TextView counterText;

    /**
     * Stores each view exactly as passed, without lookup; the caller supplies them from one
     * inflated layout, root first.
     */
    public CompactFormBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton submitButton,
        @NonNull ImageView iconImage,
        @NonNull TextInputEditText titleInput,
        @NonNull TextInputEditText bodyInput,
        @NonNull TextView counterText)
    {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout passed first, the view to attach.
        return rootLayout;
    }

}
