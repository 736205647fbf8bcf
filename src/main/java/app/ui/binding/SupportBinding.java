/*
 * Holds the support screen's views, passed in already found; the constructor only stores them and
 * getRoot returns the root linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the support screen: the message field, the send button and the back button.
 */
public final class SupportBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * etDesc is the one text field here, passed second after the send button in the constructor.
     */
    @NonNull
    public final TextInputEditText etDesc;

    @NonNull
    public final ImageView backButton;

    public SupportBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton submitButton,
        @NonNull TextInputEditText etDesc,
        @NonNull ImageView backButton)
    {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.etDesc = etDesc;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
