/*
 * Shows a guide details form with no spinner and no observers. Three image views and the action
 * button forward clicks to AddGuideDetailsClickListener with the ints 0 to 3. A picker launcher
 * registered during construction hands results to MultiEventHandler built with 3. inflateBinding
 * checks nine child views and returns an EditFormBinding of the root and eight of them, or throws
 * naming the missing view.
 */
package com.dalveria.security.authentication.views.activities;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Z_2;

import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.EditFormBinding;
import app.listeners.AddGuideDetailsClickListener;
import app.ui.MultiEventHandler;

public final class AddGuideDetailsActivity extends BaseActivity<EditFormBinding> {
    public static final int DEFAULT_VALUE;
    public Uri imageUri;

    /**
     * Created as a field so registration happens before the activity reaches STARTED, as
     * registerForActivityResult requires. It differs from AddGuideActivity's launcher only in the
     * handler's int, 3 instead of 2.
     */
    public final ActivityResultLauncher pickerLauncher = this.registerForActivityResult(
            new Z_2(2), new MultiEventHandler(this, 3));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void initViews() {
        // extraImage is left without a listener; avatarImage, thumbnailImage, actionButton and
        // coverImage get 0 to 3 in that order.
        this.getBinding().avatarImage
                .setOnClickListener(new AddGuideDetailsClickListener(this, 0));
        this.getBinding().thumbnailImage
                .setOnClickListener(new AddGuideDetailsClickListener(this, 1));
        this.getBinding().actionButton
                .setOnClickListener(new AddGuideDetailsClickListener(this, 2));
        this.getBinding().coverImage
                .setOnClickListener(new AddGuideDetailsClickListener(this, 3));
    }

    /**
     * Empty: this screen observes nothing.
     */
    @Override
    public final void initListeners() {
    }

    /**
     * Empty, so no field gets an initial value and the form opens blank.
     */
    @Override
    public final void setUpObservers() {
    }

    @Override
    public final EditFormBinding inflateBinding() {
        // Inflated without a parent. Each lookup below first records its id in missingId, so a
        // failure reports the exact view.
        View root = this.getLayoutInflater().inflate(2131492894, null, false);
        int missingId = 2131296401;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296401);
        if (actionButton != null) {
            missingId = 2131296541;
            TextInputEditText passwordText = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296541);
            if (passwordText != null) {
                missingId = 2131296554;
                TextInputEditText emailText = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296554);
                if (emailText != null) {
                    missingId = 2131296555;
                    TextInputEditText descriptionText = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296555);
                    if (descriptionText != null) {
                        missingId = 2131296650;
                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, 2131296650);
                        if (avatarImage != null) {
                            missingId = 2131296672;
                            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, 2131296672);
                            if (coverImage != null) {
                                missingId = 2131296675;
                                ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(root, 2131296675);
                                if (thumbnailImage != null) {
                                    missingId = 2131296677;
                                    ImageView extraImage = (ImageView) ViewBindings.findChildViewById(root, 2131296677);
                                    if (extraImage != null) {
                                        // The root must be a LinearLayout; this cast runs only
                                        // after the eight earlier lookups succeed.
                                        LinearLayout container = (LinearLayout) root;
                                        missingId = 2131297092;
                                        // This TextView only has to exist; it is not stored in the
                                        // binding.
                                        if ((TextView) ViewBindings.findChildViewById(root, 2131297092) != null) {
                                            return new EditFormBinding(container, actionButton, passwordText,
                                                    emailText, descriptionText, avatarImage,
                                                    coverImage, thumbnailImage, extraImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // On the failure path, getResourceName turns missingId into the view's resource name for
        // the NullPointerException message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
