/*
 * Lets the user set password-generator options and shows a sample password made from them. The
 * options are a length, set by a seek bar and plus/minus controls, and four character-class
 * switches. setUpObservers reads each stored option from SessionManager and fills in the on/off
 * labels, the length text, the seek bar position and the switch states. It then calls
 * AppExtKt.generatePassword with the same values and puts the result in the password field.
 * initViews connects the controls to shared click and toggle classes that are told apart by
 * integer codes. No LiveData is observed.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBinding;

import app.ui.listeners.CheckedChangeListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.SeekBarListener;
import app.listeners.PasswordOptionClickListener;
import app.listeners.PasswordOptionToggleCallback;
import app.ui.binding.PasswordOptionBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.db.SessionManager;
import com.dalveria.security.authentication.general.AppExtKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class PasswordOptionActivity extends BaseActivity<PasswordOptionBinding> {

    public static final int STABILITY = 0;

    @Override
    public final PasswordOptionBinding inflateBinding() {
        View root = getLayoutInflater().inflate(2131492917, null, false);
        // `i` is set to each view's ID before that view is looked up, so if the chain stops, the
        // throw below reports the first missing view.
        int i = 2131296395;

        MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(root, 2131296395);
        if (btnClose != null) {
            i = 2131296404;

            MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(root, 2131296404);
            if (btnDone != null) {
                i = 2131296544;

                TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296544);
                if (etPassword != null) {
                    i = 2131296650;

                    ImageView ivPlus = (ImageView) ViewBindings.findChildViewById(root, 2131296650);
                    if (ivPlus != null) {
                        i = 2131296659;

                        ImageView ivMinus = (ImageView) ViewBindings.findChildViewById(root, 2131296659);
                        if (ivMinus != null) {
                            i = 2131296669;

                            LinearLayout llPlus = (LinearLayout) ViewBindings.findChildViewById(root, 2131296669);
                            if (llPlus != null) {
                                i = 2131296670;

                                LinearLayout llMin = (LinearLayout) ViewBindings.findChildViewById(root, 2131296670);
                                if (llMin != null) {
                                    i = 2131296718;

                                    // This layout must be present but is not kept in
                                    // PasswordOptionBinding.
                                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296718) != null) {
                                        // Unconditional cast; a root that is not a LinearLayout
                                        // fails with ClassCastException before the remaining
                                        // lookups.
                                        LinearLayout rootLayout = (LinearLayout) root;
                                        i = 2131296933;

                                        SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(root, 2131296933);
                                        if (seekbar != null) {
                                            i = 2131296993;

                                            MaterialSwitch capchar = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131296993);
                                            if (capchar != null) {
                                                i = 2131296994;

                                                MaterialSwitch numchar = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131296994);
                                                if (numchar != null) {
                                                    i = 2131296997;

                                                    MaterialSwitch smallchar = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131296997);
                                                    if (smallchar != null) {
                                                        i = 2131296998;

                                                        MaterialSwitch specchar = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131296998);
                                                        if (specchar != null) {
                                                            i = 2131297070;

                                                            TextView tvNumOn = (TextView) ViewBindings.findChildViewById(root, 2131297070);
                                                            if (tvNumOn != null) {
                                                                i = 2131297082;

                                                                TextView tvSmallOn = (TextView) ViewBindings.findChildViewById(root, 2131297082);
                                                                if (tvSmallOn != null) {
                                                                    i = 2131297091;

                                                                    TextView tvLength = (TextView) ViewBindings.findChildViewById(root, 2131297091);
                                                                    if (tvLength != null) {
                                                                        i = 2131297094;

                                                                        TextView tvSpecOn = (TextView) ViewBindings.findChildViewById(root, 2131297094);
                                                                        if (tvSpecOn != null) {
                                                                            i = 2131297098;

                                                                            TextView tvCapOn = (TextView) ViewBindings.findChildViewById(root, 2131297098);
                                                                            if (tvCapOn != null) {
                                                                                // The argument order must match the
                                                                                // PasswordOptionBinding constructor; the four
                                                                                // switches and their labels are easy to swap by
                                                                                // mistake.
                                                                                return new PasswordOptionBinding(
                                                                                        rootLayout, btnClose, btnDone, etPassword, ivPlus, ivMinus, llPlus, llMin,
                                                                                        seekbar, capchar, numchar, smallchar, specchar, tvNumOn, tvSmallOn,
                                                                                        tvLength, tvSpecOn, tvCapOn);
                                                                            }

                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable name of the ID held in `i`.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void initViews() {
        // The two icons and the two layouts get PasswordOptionClickListener codes 0 to 3; the code
        // alone decides which action each one runs.
        getBinding().ivPlus.setOnClickListener(new PasswordOptionClickListener(this, 0));
        getBinding().ivMinus.setOnClickListener(new PasswordOptionClickListener(this, 1));
        getBinding().llPlus.setOnClickListener(new PasswordOptionClickListener(this, 2));
        getBinding().llMin.setOnClickListener(new PasswordOptionClickListener(this, 3));
        // SeekBarListener adapts seek bar events into PasswordOptionToggleCallback with code 2.
        // Toggle codes 0 to 4 are spread over the number, special, seek bar, small and capital
        // controls, so each code stands for exactly one control.
        getBinding().seekbar.setOnSeekBarChangeListener(new SeekBarListener(new PasswordOptionToggleCallback(this, 2)));
        // Close and done use click codes 4 and 5, which follow on from the four length controls
        // above.
        getBinding().btnClose.setOnClickListener(new PasswordOptionClickListener(this, 4));
        getBinding().btnDone.setOnClickListener(new PasswordOptionClickListener(this, 5));
        // Each switch wraps its own PasswordOptionToggleCallback in a CheckedChangeListener with
        // the same second argument, 1.
        getBinding().smallchar.setOnCheckedChangeListener(new CheckedChangeListener(new PasswordOptionToggleCallback(this, 3), 1));
        getBinding().capchar.setOnCheckedChangeListener(new CheckedChangeListener(new PasswordOptionToggleCallback(this, 4), 1));
        getBinding().numchar.setOnCheckedChangeListener(new CheckedChangeListener(new PasswordOptionToggleCallback(this, 0), 1));
        getBinding().specchar.setOnCheckedChangeListener(new CheckedChangeListener(new PasswordOptionToggleCallback(this, 1), 1));
    }

    /**
     * Nothing is observed; this screen reads its state directly from SessionManager in
     * setUpObservers.
     */
    @Override
    public final void initListeners() {
    }


    @Override
    public final void setUpObservers() {
        // Each SessionManager getter is called more than once below, once for the label, once for
        // the switch and once for generation. Those calls read the stored value three separate
        // times.
        SessionManager sessionManager = getSessionManager();
        if (sessionManager.isSmallChar()) {
            // All four labels use the same pair of string resources, one for a set flag and the
            // other for a cleared flag.
            getBinding().tvSmallOn.setText(getString(2131951741));
        } else {
            getBinding().tvSmallOn.setText(getString(2131951734));
        }
        if (sessionManager.isLargeChar()) {
            getBinding().tvCapOn.setText(getString(2131951741));
        } else {
            getBinding().tvCapOn.setText(getString(2131951734));
        }
        if (sessionManager.isNumChar()) {
            getBinding().tvNumOn.setText(getString(2131951741));
        } else {
            getBinding().tvNumOn.setText(getString(2131951734));
        }
        if (sessionManager.isSpecialChar()) {
            getBinding().tvSpecOn.setText(getString(2131951741));
        } else {
            getBinding().tvSpecOn.setText(getString(2131951734));
        }
        // The stored length is shown as plain digits, for example 12 becomes "12".
        getBinding().tvLength.setText(String.valueOf(sessionManager.getPasswordLength()));
        // SeekBar clamps progress to its range, so a stored length outside that range moves the
        // bar to the nearest end, while tvLength still shows the stored number.
        getBinding().seekbar.setProgress(sessionManager.getPasswordLength());

        // setChecked notifies a switch's listener only when its state actually changes. If
        // initViews has already attached the toggle callbacks, they fire here for every switch
        // that flips to its stored value.
        getBinding().smallchar.setChecked(sessionManager.isSmallChar());
        getBinding().capchar.setChecked(sessionManager.isLargeChar());
        getBinding().numchar.setChecked(sessionManager.isNumChar());
        getBinding().specchar.setChecked(sessionManager.isSpecialChar());
        // The arguments follow the order length, lowercase, capitals, digits, special characters.
        // A new password is generated every time setUpObservers runs, so the field does not keep
        // an earlier value.
        getBinding().etPassword.setText(AppExtKt.generatePassword(sessionManager.getPasswordLength(),
                sessionManager.isSmallChar(),
                sessionManager.isLargeChar(),
                sessionManager.isNumChar(),
                sessionManager.isSpecialChar()));
    }
}
