/*
 * Binds a small form under a LinearLayout: a save button, two text inputs, four images named by
 * side and a category spinner. The constructor stores each view and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SpinnerFormBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    /**
     * Shows entries only after an adapter is set on it, and its selection is kept by the view, not
     * by this class.
     */
    @NonNull
    public final Spinner categorySpinner;

    /**
     * The four ImageView arguments come left, right, top, bottom; they share a type, so only their
     * order separates them.
     */
    public SpinnerFormBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton saveButton,
        @NonNull TextInputEditText firstInput,
        @NonNull TextInputEditText secondInput,
        @NonNull ImageView leftImage,
        @NonNull ImageView rightImage,
        @NonNull ImageView topImage,
        @NonNull ImageView bottomImage,
        @NonNull Spinner categorySpinner)
    {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.categorySpinner = categorySpinner;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout root.
        return rootLayout;
    }

}
