/*
 * Shows a form with one e-mail input and three clickable views for requesting a password reset.
 * The typed address lives in inputText, reached through getEmail and setEmail.
 * firebaseCompleteListener is built around this activity when the instance is created. Inflation
 * checks the image_picker layout for every view it needs; nothing is observed, and initListeners
 * and setUpObservers are empty.
 */
package com.dalveria.security.authentication.views.activities;


import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.binding.ImagePickerBinding;

import app.listeners.FirebaseCompleteListener;
import app.listeners.ForgetPasswordClickListener;

public final class ForgetPasswordActivity extends BaseActivity<ImagePickerBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts null, so getEmail returns null until setEmail has been called.
     */
    public String inputText;

    /** Told when the reset mail request completes: hides the loading view and closes the screen. */
    public final FirebaseCompleteListener<Void> firebaseCompleteListener = new FirebaseCompleteListener<>(this, 2);

    // The listener's names for the typed e-mail.
    public final String getEmail() {
        return inputText;
    }

    public final void setEmail(String email) {
        inputText = email;
    }

    /**
     * closeButton, photoImage and titleText share ForgetPasswordClickListener and are told apart
     * only by the index, 0 to 2.
     */
    @Override
    public final void initViews() {
        getBinding().closeButton.setOnClickListener(new ForgetPasswordClickListener(this, 0));
        getBinding().photoImage.setOnClickListener(new ForgetPasswordClickListener(this, 1));
        getBinding().titleText.setOnClickListener(new ForgetPasswordClickListener(this, 2));
    }

    @Override
    public final void initListeners() {

    }

    /**
     * i holds the id being looked up, so the throw names the first absent view. For example, with
     * closeButton and containerLayout present but secondInput missing, the message names
     * secondInput. The root must be a FrameLayout.
     */
    @Override
    public final ImagePickerBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.image_picker, null, false);
        // i holds the id reported if a required view is missing
        int i = R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (closeButton != null) {
            i = R.id.containerLayout;
            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.containerLayout)) != null) {
                i = R.id.secondInput;
                TextInputEditText enterText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.secondInput);
                if (enterText != null) {
                    i = R.id.openIcon;
                    ImageView iconz = (ImageView) ViewBindings.findChildViewById(view, R.id.openIcon);
                    if (iconz != null) {
                        i = R.id.logoImage;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.logoImage)) != null) {
                            FrameLayout parent = (FrameLayout) view;
                            i = R.id.layoutSize;
                            FrameLayout layoutSize = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutSize);
                            if (layoutSize != null) {
                                i = R.id.infoText;
                                TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.infoText);
                                if (infoText != null) {
                                    i = R.id.updateTitle;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.updateTitle)) != null) {
                                        // parent is passed twice, as the root and again as the
                                        // fifth argument; containerLayout, logoImage and
                                        // updateTitle are only checked, not kept.
                                        return new ImagePickerBinding(parent, closeButton, enterText, iconz, parent, layoutSize, infoText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void setUpObservers() {
    }

}
