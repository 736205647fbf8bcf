/*
 * Binds a long form whose root is a ScrollView: a submit button, e-mail, password and confirm
 * inputs, a logo, name, phone, address and notes inputs, and an error text. The constructor keeps
 * each view as given and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding implements ViewBinding
{
    /**
     * The root is named scrollView rather than rootLayout as in the other bindings, and getRoot
     * returns it.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText addressInput;

    /**
     * A plain TextView; nothing in this class sets, shows or clears it.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputEditText notesInput;

    /**
     * Seven TextInputEditText arguments share one type, so position alone maps each to email,
     * password, confirm, name, phone, address or notes; a swap still compiles.
     */
    public LoginFormBinding(
        @NonNull ScrollView scrollView,
        @NonNull MaterialButton submitButton,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputEditText passwordInput,
        @NonNull TextInputEditText confirmInput,
        @NonNull ImageView logoImage,
        @NonNull TextInputEditText nameInput,
        @NonNull TextInputEditText phoneInput,
        @NonNull TextInputEditText addressInput,
        @NonNull TextView errorText,
        @NonNull TextInputEditText notesInput)
    {
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.logoImage = logoImage;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.errorText = errorText;
        this.notesInput = notesInput;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the ScrollView passed first.
        return scrollView;
    }

}
