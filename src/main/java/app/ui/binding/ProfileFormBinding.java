/*
 * Binds a profile form under a LinearLayout: a save button, text inputs for name, e-mail, phone,
 * address and city, a photo and an avatar, text-input layouts for name, birthdate and gender, two
 * spinners and a status text. The constructor keeps each view as given and getRoot returns the
 * root. No field is derived from another.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFormBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * A TextInputLayout, the wrapper type that draws a hint and an error; name is the only entry
     * bound both as this layout and as its own input, nameInput.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final ImageView photoImage;

    /**
     * A CircleImageView, which draws its image clipped to a circle, while photoImage is a plain
     * ImageView.
     */
    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Birthdate and gender are bound only as TextInputLayout, so their text is reached through
     * TextInputLayout.getEditText, which returns null when the layout holds no edit text.
     */
    @NonNull
    public final TextInputLayout birthdateLayout;

    @NonNull
    public final TextInputLayout genderLayout;

    /**
     * Each spinner shows entries only after an adapter is set on it; the two are separate fields,
     * and nothing here links the state list to the chosen country.
     */
    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final Spinner stateSpinner;

    @NonNull
    public final TextView statusText;

    /**
     * Fifteen views, root first, in field order.
     */
    public ProfileFormBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton saveButton,
        @NonNull TextInputLayout nameLayout,
        @NonNull TextInputEditText nameInput,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputEditText phoneInput,
        @NonNull TextInputEditText addressInput,
        @NonNull TextInputEditText cityInput,
        @NonNull ImageView photoImage,
        @NonNull CircleImageView avatarImage,
        @NonNull TextInputLayout birthdateLayout,
        @NonNull TextInputLayout genderLayout,
        @NonNull Spinner countrySpinner,
        @NonNull Spinner stateSpinner,
        @NonNull TextView statusText)
    {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.photoImage = photoImage;
        this.avatarImage = avatarImage;
        this.birthdateLayout = birthdateLayout;
        this.genderLayout = genderLayout;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout root.
        return rootLayout;
    }

}
