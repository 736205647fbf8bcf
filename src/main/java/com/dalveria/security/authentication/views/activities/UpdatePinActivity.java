/*
 * Drives the PIN change screen. inflateBinding validates the back button, the passcode indicator,
 * the keypad and the title, then wraps them in an UpdatePinBinding. initViews wires a
 * ClickDispatcher to the back button and a MultiEventHandler to keypad item clicks. setUpObservers
 * installs an IOSPasscodeAdapter on the keypad. enteredPin and pinConfirmed are public state;
 * pinConfirmed is set to true up front when the session holds no PIN.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import com.dalveria.security.authentication.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UpdatePinBinding;

import app.click.ClickDispatcher;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.views.adapters.IOSPasscodeAdapter;
import com.nirigo.mobile.view.passcode.PasscodeIndicator;
import com.nirigo.mobile.view.passcode.PasscodeView;

import app.ui.MultiEventHandler;

public final class UpdatePinActivity extends BaseActivity<UpdatePinBinding> {

    /**
     * Final, so the same builder is kept for the activity's lifetime; it starts empty.
     */
    public final StringBuilder enteredPin = new StringBuilder();
    /**
     * False by default and set to true only in setUpObservers.
     */
    public boolean pinConfirmed;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        getBinding().backButton.setOnClickListener(new ClickDispatcher(this, 10));

        // Handlers are told apart only by their integer: 10 for the back button, 8 for keypad item
        // clicks.
        getBinding().passcodeView.setOnItemClickListener(new MultiEventHandler(this, 8));
    }


    @Override
    public final void initListeners() {

    }

    @Override
    public final void setUpObservers() {
        IOSPasscodeAdapter passcodeAdapter = new IOSPasscodeAdapter(this);
        // The adapter is set before the stored-PIN check, so the keypad is filled whether or not a
        // PIN exists.
        this.getBinding().passcodeView.setAdapter(passcodeAdapter);
        // With no PIN stored there is no current PIN to match, so the first four digits are
        // taken as the new PIN.
        if (getSessionManager().getPin() == null) {
            pinConfirmed = true;
            this.getBinding().tvTitle.setText(R.string.pin);
        }
    }

    @Override
    public final UpdatePinBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(2131492927, null, false);
        // n always holds the id being looked up, so a missing view can be reported by name
        int n = 2131296650;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, n);
        // The && short-circuits: if the back button is missing, n never moves to the second
        // image's id, so the exception names the back button. The second image is checked only and
        // is not kept.
        if (backButton != null && (ImageView) ViewBindings.findChildViewById(view, n = 2131296679) != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            n = 2131296847;
            PasscodeIndicator indicator = (PasscodeIndicator) ViewBindings.findChildViewById(view, n);
            if (indicator != null) {
                n = 2131296848;
                PasscodeView passcodeView = (PasscodeView) ViewBindings.findChildViewById(view, n);
                if (passcodeView != null) {
                    n = 2131297086;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
                    if (textView != null) {
                        return new UpdatePinBinding(linearLayout, backButton, indicator, passcodeView, textView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with n naming the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
