/*
 * Wraps an inflated PIN-entry sheet. bind takes the sheet's root, finds the three child views by
 * id inside it and hands them to the constructor. After that the binding only returns the stored
 * references; it keeps no other state.
 */
package passcodelayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveria.security.authentication.R;
import com.nirigo.mobile.view.passcode.PasscodeIndicator;
import com.nirigo.mobile.view.passcode.PasscodeView;

/**
 * Binding for R.layout.passcode_layout, the PIN-entry sheet: indicator, keypad and cancel area.
 */
public final class PasscodeLayoutBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final PasscodeIndicator passcodeIndicator;

    @NonNull
    public final PasscodeView passcodeView;

    @NonNull
    public final FrameLayout cancelLayout;

    public PasscodeLayoutBinding(
        @NonNull LinearLayout root,
        @NonNull PasscodeIndicator passcodeIndicator,
        @NonNull PasscodeView passcodeView,
        @NonNull FrameLayout cancelLayout)
    {
        this.root = root;
        this.passcodeIndicator = passcodeIndicator;
        this.passcodeView = passcodeView;
        this.cancelLayout = cancelLayout;
    }

    /**
     * Needs a view that is already inflated; this binding does not inflate anything itself.
     */
    @NonNull
    public static PasscodeLayoutBinding bind(@NonNull View view)
    {
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        // findViewById searches the view and its descendants. A missing id leaves that field null,
        // and the problem only shows when the field is first used.
        return new PasscodeLayoutBinding(
            (LinearLayout) view,
            view.findViewById(R.id.passcodeIndicator),
            view.findViewById(R.id.passcodeView),
            view.findViewById(R.id.cancelLayout));
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return root;
    }
}
