/*
 * Builds the support screen. inflateBinding checks that the submit button, the message field, the
 * back button and a text view are present, then wraps the first three with the root in a
 * SupportBinding. initViews gives the back and submit buttons a FeedbackClickListener each, built
 * with this activity and the index 0 or 1.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.SupportBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.listeners.FeedbackClickListener;

public final class SupportActivity extends BaseActivity<SupportBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        getBinding().backButton.setOnClickListener(new FeedbackClickListener(this, 0));

        getBinding().submitButton.setOnClickListener(new FeedbackClickListener(this, 1));
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void setUpObservers() {

    }

    @Override
    public final SupportBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(2131492926, null, false);
        // n always holds the id being looked up, so a missing view can be reported by name
        int n = 2131296403;
        // Each found view gates the next lookup, and n keeps the id of the lookup in progress.
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, n);
        if (submitButton != null) {
            n = 2131296540;
            TextInputEditText messageEdit = (TextInputEditText) ViewBindings.findChildViewById(view, n);
            if (messageEdit != null) {
                n = 2131296650;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, n);
                if (backButton != null) {
                    // The root is cast instead of looked up, so a root that is not a LinearLayout
                    // throws ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    // This text view is checked but not kept; its id goes into n only after the
                    // check fails, so the message still names it.
                    if ((TextView) ViewBindings.findChildViewById(view, 2131297092) != null) {
                        return new SupportBinding(linearLayout, submitButton, messageEdit, backButton);
                    }
                    n = 2131297092;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
