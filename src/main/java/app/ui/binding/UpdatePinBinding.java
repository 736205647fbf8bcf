/*
 * Holds the change-PIN screen's views. The constructor stores a back image, a PasscodeIndicator, a
 * PasscodeView and a title text in final fields, and getRoot returns the root linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nirigo.mobile.view.passcode.PasscodeIndicator;
import com.nirigo.mobile.view.passcode.PasscodeView;

/**
 * Binding for the change-PIN screen: back button, PIN indicator, keypad and title.
 */
public final class UpdatePinBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    /**
     * The indicator and the keypad are separate views, and nothing in this class connects them;
     * the screen using the binding links them.
     */
    @NonNull
    public final PasscodeIndicator indicator;

    @NonNull
    public final PasscodeView passcodeView;

    @NonNull
    public final TextView tvTitle;

    public UpdatePinBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView backButton,
        @NonNull PasscodeIndicator indicator,
        @NonNull PasscodeView passcodeView,
        @NonNull TextView tvTitle)
    {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.indicator = indicator;
        this.passcodeView = passcodeView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
