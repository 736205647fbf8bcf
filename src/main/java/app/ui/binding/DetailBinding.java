/*
 * Holds the views of a detail screen whose root is a FrameLayout: avatar and icon images, a Lottie
 * animation view, title, subtitle and footer texts, an action button, two text inputs and two side
 * frames. The constructor sets every field once and none changes afterwards. getRoot hands back
 * the root frame so the screen can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final TextView footerText;

    /**
     * Twelve views come in a fixed order; several share a type, so swapping two same-typed
     * arguments, such as the two TextInputEditText or the left and right frames, still compiles
     * but puts each widget under the other's field.
     */
    public DetailBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull ImageView avatarImage,
        @NonNull LottieAnimationView animationView,
        @NonNull TextView titleText,
        @NonNull MaterialButton actionButton,
        @NonNull TextInputEditText inputField,
        @NonNull TextInputEditText noteInput,
        @NonNull TextView subtitleText,
        @NonNull ImageView iconImage,
        @NonNull FrameLayout leftFrame,
        @NonNull FrameLayout rightFrame,
        @NonNull TextView footerText)
    {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.animationView = animationView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.noteInput = noteInput;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the root FrameLayout, the same object as rootLayout.
        return rootLayout;
    }

}
