/*
 * Holds the sign-up screen's views, passed in already found and stored in final fields; getRoot
 * returns the root frame.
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

/**
 * Binding for the sign-up screen: e-mail, password and confirmation fields, the submit, back and
 * secondary (back to log in) controls, and the progress overlay.
 */
public final class SignUpBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * The three input fields share one type and arrive in the order confirm, email, password, so
     * swapping them compiles but mixes up which field is read.
     */
    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final ImageView backButton;

    /**
     * rootLayout, contentLayout and progress are all FrameLayouts, so the constructor cannot tell
     * them apart by type either.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout progress;

    /**
     * secondaryButton is a TextView rather than a button; it still takes click listeners, as any
     * View does.
     */
    @NonNull
    public final TextView secondaryButton;

    public SignUpBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull MaterialButton submitButton,
        @NonNull TextInputEditText confirmInput,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputEditText passwordInput,
        @NonNull ImageView backButton,
        @NonNull FrameLayout contentLayout,
        @NonNull FrameLayout progress,
        @NonNull TextView secondaryButton)
    {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.confirmInput = confirmInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.progress = progress;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
