/*
 * Binds the views of a passcode screen under a LinearLayout: a next button, top and bottom
 * layouts, a passcode indicator, the passcode entry view, a switch for biometrics and a hint text.
 * The constructor stores them and also assigns indicator, so that field and passcodeIndicator hold
 * one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.nirigo.mobile.view.passcode.PasscodeIndicator;
import com.nirigo.mobile.view.passcode.PasscodeView;

public final class PasscodeBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final PasscodeIndicator passcodeIndicator;

    @NonNull
    public final PasscodeView passcodeView;

    @NonNull
    public final MaterialSwitch biometricSwitch;

    @NonNull
    public final TextView hintText;

    /** The same view as passcodeIndicator. */
    @NonNull
    public final PasscodeIndicator indicator;

    /**
     * indicator is not a parameter; it is filled from passcodeIndicator at the end, so only eight
     * views are passed in.
     */
    public PasscodeBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton nextButton,
        @NonNull LinearLayout topLayout,
        @NonNull LinearLayout bottomLayout,
        @NonNull PasscodeIndicator passcodeIndicator,
        @NonNull PasscodeView passcodeView,
        @NonNull MaterialSwitch biometricSwitch,
        @NonNull TextView hintText)
    {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.passcodeIndicator = passcodeIndicator;
        this.passcodeView = passcodeView;
        this.biometricSwitch = biometricSwitch;
        this.hintText = hintText;
        // Copies the reference, so changes made through indicator show on passcodeIndicator and
        // the other way round.
        this.indicator = passcodeIndicator;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
