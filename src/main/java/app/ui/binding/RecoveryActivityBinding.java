/*
 * Holds the recovery question screen's views. The constructor stores the five views it is given in
 * final fields, and getRoot returns the root linear layout. Nothing is looked up here, so the
 * caller finds each view before constructing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the recovery question screen: the question spinner, the answer field, the next
 * button and the close image.
 */
public final class RecoveryActivityBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextInputEditText answerInput;

    @NonNull
    public final ImageView closeImage;

    /**
     * A Spinner shows no questions until an adapter is set on it; this class sets none.
     */
    @NonNull
    public final Spinner questionSpinner;

    public RecoveryActivityBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton nextButton,
        @NonNull TextInputEditText answerInput,
        @NonNull ImageView closeImage,
        @NonNull Spinner questionSpinner)
    {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.answerInput = answerInput;
        this.closeImage = closeImage;
        this.questionSpinner = questionSpinner;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
