/*
 * Shows a guide form whose spinner picks between two sources. Three images and the save button
 * forward clicks to AddGuideClickListener with the ints 0 to 3. A picker launcher is registered
 * while the activity is being constructed, and MultiEventHandler built with 2 receives its result.
 * inflateBinding checks every required view of the layout and returns a SpinnerFormBinding, or
 * throws naming the first one missing.
 */
package com.dalveria.security.authentication.views.activities;

import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Z_2;

import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.SpinnerFormBinding;
import app.listeners.AddGuideClickListener;
import app.readonly.CallbackAdapter;
import app.ads.SpinnerSelectionListener;
import app.ui.MultiEventHandler;

public final class AddGuideActivity extends BaseActivity<SpinnerFormBinding> {
    public static final int DEFAULT_VALUE;

    /**
     * The spinner lists these two entries in this order, so position 0 matches the initial value
     * of selectedSource.
     */
    public final String[] sourceOptions = {"From Mobile", "From Web"};
    /**
     * Starts equal to sourceOptions[0], the entry the spinner shows first, so a value exists
     * before any selection event.
     */
    public String selectedSource = "From Mobile";
    public Uri imageUri;

    /**
     * Registered in a field initializer so registration happens before the activity starts.
     * AndroidX throws IllegalStateException if registerForActivityResult is called once the
     * lifecycle has reached STARTED.
     */
    public final ActivityResultLauncher pickerLauncher = this.registerForActivityResult(
            new Z_2(2), new MultiEventHandler(this, 2));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void initViews() {
        // bottomImage gets no listener; leftImage, topImage, saveButton and rightImage get 0, 1, 2
        // and 3.
        this.getBinding().leftImage
                .setOnClickListener(new AddGuideClickListener(this, 0));
        this.getBinding().topImage
                .setOnClickListener(new AddGuideClickListener(this, 1));
        this.getBinding().saveButton
                .setOnClickListener(new AddGuideClickListener(this, 2));
        this.getBinding().rightImage
                .setOnClickListener(new AddGuideClickListener(this, 3));
    }

    /**
     * Left empty: this screen observes no LiveData.
     */
    @Override
    public final void initListeners() {
    }

    @Override
    public final void setUpObservers() {
        // List rows use layout resource 2131493047, while the open dropdown uses the platform's
        // simple_spinner_dropdown_item.
        ArrayAdapter adapter = new ArrayAdapter(AddGuideActivity.this,
                2131493047,
                AddGuideActivity.this.sourceOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.getBinding().categorySpinner.setAdapter(adapter);
        // Selection events reach SpinnerSelectionListener, which is given this activity and a
        // CallbackAdapter built with 6.
        this.getBinding().categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, new CallbackAdapter(AddGuideActivity.this, 6)));
    }

    @Override
    public final SpinnerFormBinding inflateBinding() {
        // Child views are looked up one by one, and missingId is moved ahead of each lookup so the
        // throw below names the view that was not found.
        View root = this.getLayoutInflater().inflate(2131492893, null, false);
        int missingId = 2131296401;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296401);
        if (saveButton != null) {
            missingId = 2131296540;
            TextInputEditText passwordText = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296540);
            if (passwordText != null) {
                missingId = 2131296555;
                TextInputEditText emailText = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296555);
                if (emailText != null) {
                    missingId = 2131296650;
                    ImageView leftImage = (ImageView) ViewBindings.findChildViewById(root, 2131296650);
                    if (leftImage != null) {
                        missingId = 2131296672;
                        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(root, 2131296672);
                        if (rightImage != null) {
                            missingId = 2131296675;
                            ImageView topImage = (ImageView) ViewBindings.findChildViewById(root, 2131296675);
                            if (topImage != null) {
                                missingId = 2131296677;
                                ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(root, 2131296677);
                                if (bottomImage != null) {
                                    // The root is cast to LinearLayout only after the seven
                                    // earlier lookups succeed.
                                    LinearLayout container = (LinearLayout) root;
                                    missingId = 2131296965;
                                    Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(root, 2131296965);
                                    if (categorySpinner != null) {
                                        missingId = 2131297092;
                                        // This TextView is required but not kept; the binding
                                        // holds the root plus eight views.
                                        if ((TextView) ViewBindings.findChildViewById(root, 2131297092) != null) {
                                            return new SpinnerFormBinding(container, saveButton, passwordText,
                                                    emailText, leftImage, rightImage,
                                                    topImage, bottomImage, categorySpinner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; the message carries the resource name of missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
