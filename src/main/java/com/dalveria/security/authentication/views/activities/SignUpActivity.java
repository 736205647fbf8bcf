/*
 * Builds the sign-up screen. inflateBinding inflates the layout, checks that each required child
 * exists, and packs them into a SignUpBinding. initViews attaches one SignUpClickListener to each
 * of three buttons, each built with this activity and its own index. The three public string
 * fields hold the typed inputs and are read and written through the email, password and
 * confirm-password accessors. getAuth hands out the FirebaseAuth instance supplied by the base
 * class.
 */
package com.dalveria.security.authentication.views.activities;


import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.SignUpBinding;

import com.google.firebase.auth.FirebaseAuth;

import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import app.listeners.SignUpClickListener;

public final class SignUpActivity extends BaseActivity<SignUpBinding> {

    /**
     * Backs getEmail and setEmail, and is null until setEmail runs; secondInput and thirdInput
     * back the password and confirm-password pairs the same way.
     */
    public String firstInput;
    public static final int DEFAULT_KIND = 0;
    public String thirdInput;
    public String secondInput;

    // The listeners' names for the typed fields and for the sign-in service.
    public final String getEmail() {
        return firstInput;
    }

    public final void setEmail(String email) {
        firstInput = email;
    }

    public final String getPassword() {
        return secondInput;
    }

    public final void setPassword(String password) {
        secondInput = password;
    }

    public final String getConfirmPassword() {
        return thirdInput;
    }

    public final void setConfirmPassword(String confirmPassword) {
        thirdInput = confirmPassword;
    }

    /**
     * Returns whatever the base class's getFirebaseAuth returns, under the name getAuth.
     */
    public final FirebaseAuth getAuth() {
        return getFirebaseAuth();
    }

    @Override
    public final void initViews() {
        // All three listeners are the same class and differ only in their integer: 0 for back, 1
        // for submit, 2 for the secondary button.
        getBinding().backButton.setOnClickListener(new SignUpClickListener(this, 0));

        getBinding().submitButton.setOnClickListener(new SignUpClickListener(this, 1));

        getBinding().secondaryButton.setOnClickListener(new SignUpClickListener(this, 2));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void setUpObservers() {

    }

    @Override
    public final SignUpBinding inflateBinding() {
        // Inflating with no parent makes the returned view the root of the layout itself, which
        // the code below casts to FrameLayout instead of looking it up.
        View view = this.getLayoutInflater().inflate(2131492924, null, false);
        // n always holds the id being looked up, so a missing view can be reported by name
        int n = 2131296405;
        // The lookups are nested, so the first missing child stops the chain and n still holds
        // that child's id when the exception below is thrown.
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, n);
        if (submitButton != null) {
            n = 2131296539;
            TextInputEditText firstEdit = (TextInputEditText) ViewBindings.findChildViewById(view, n);
            if (firstEdit != null) {
                n = 2131296543;
                TextInputEditText secondEdit = (TextInputEditText) ViewBindings.findChildViewById(view, n);
                if (secondEdit != null) {
                    n = 2131296548;
                    TextInputEditText thirdEdit = (TextInputEditText) ViewBindings.findChildViewById(view, n);
                    if (thirdEdit != null) {
                        n = 2131296650;
                        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, n);
                        if (backButton != null) {
                            n = 2131296667;
                            // This child is checked for presence only and is not passed to the
                            // binding.
                            if ((RoundedImageView) ViewBindings.findChildViewById(view, n) != null) {
                                // The root is cast rather than looked up, so n does not change
                                // here; a root of any other type throws ClassCastException instead
                                // of the missing-view error.
                                FrameLayout frameLayout = (FrameLayout) view;
                                n = 2131296871;
                                FrameLayout innerLayout = (FrameLayout) ViewBindings.findChildViewById(view, n);
                                if (innerLayout != null) {
                                    n = 2131297080;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                                    if (textView != null) {
                                        n = 2131297092;
                                        if ((TextView) ViewBindings.findChildViewById(view, n) != null) {
                                            // The root frame is passed twice, once as the
                                            // binding's root and once as a named field.
                                            return new SignUpBinding(frameLayout, submitButton, firstEdit, secondEdit, thirdEdit, backButton, frameLayout, innerLayout, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns n into the full resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
