/*
 * Security settings screen with a backup switch, a biometric switch and two tappable key views. A
 * BiometricAuthHandler is created only on Android 9 (API 28) and later. inflateBinding looks up
 * each required view and reports the first one missing. initViews routes taps through
 * SecureClickListener and switch changes through SecureCheckedListener, each selected by a code.
 * initListeners and setUpObservers do nothing, so no switch state is loaded by this class.
 */
package com.dalveria.security.authentication.views.activities;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalveria.security.authentication.base.BaseActivity;
import com.google.android.material.materialswitch.MaterialSwitch;

import listeners.BiometricAuthHandler;
import app.listeners.SecureCheckedListener;
import app.listeners.SecureClickListener;
import app.ui.binding.SecureBinding;

import androidx.viewbinding.ViewBindings;

public final class SecureActivity extends BaseActivity<SecureBinding> {

    public static final int STABILITY = 0;

    /**
     * Null below API 28, so every use of biometricHelper must allow for null.
     */
    public final BiometricAuthHandler biometricHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new BiometricAuthHandler() : null;

    @Override
    public final SecureBinding inflateBinding() {
        View root = getLayoutInflater().inflate(2131492923, null, false);
        // `i` always holds the ID being looked up, so the throw at the end names the first missing
        // view.
        int i = 2131296372;

        MaterialSwitch backUpSwitch = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131296372);
        if (backUpSwitch != null) {
            i = 2131296532;

            MaterialSwitch bioSwitch = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131296532);
            if (bioSwitch != null) {
                i = 2131296564;

                // A third switch must exist but is not kept in SecureBinding.
                if ((MaterialSwitch) ViewBindings.findChildViewById(root, 2131296564) != null) {
                    i = 2131296650;

                    ImageView tvKey = (ImageView) ViewBindings.findChildViewById(root, 2131296650);
                    if (tvKey != null) {
                        i = 2131296708;

                        LinearLayout viewKey = (LinearLayout) ViewBindings.findChildViewById(root, 2131296708);
                        if (viewKey != null) {
                            // Unconditional cast; a root of another type throws
                            // ClassCastException, not the exception below.
                            LinearLayout rootLayout = (LinearLayout) root;
                            i = 2131296720;

                            LinearLayout ytKey = (LinearLayout) ViewBindings.findChildViewById(root, 2131296720);
                            if (ytKey != null) {
                                return new SecureBinding(rootLayout, backUpSwitch, bioSwitch, tvKey, viewKey, ytKey);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failed ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void initViews() {
        getBinding().tvKey.setOnClickListener(new SecureClickListener(this, 0));
        // The switches use SecureCheckedListener codes 0 and 1, and the taps use
        // SecureClickListener codes 0 and 1; each code picks one action.
        getBinding().bioSwitch.setOnCheckedChangeListener(new SecureCheckedListener(this, 0));
        getBinding().viewKey.setOnClickListener(new SecureClickListener(this, 1));
        getBinding().backUpSwitch.setOnCheckedChangeListener(new SecureCheckedListener(this, 1));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void setUpObservers() {
    }
}
