/*
 * Holds the views of an information screen, a LinearLayout with several texts and one icon, and
 * gives each child a second field name. The constructor fills the positional fields first and then
 * points each second-name field at the same object. Code using either name therefore changes one
 * and the same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView descriptionText;

    // The account screen's names for the same views.
    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView displayEmailText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView passwordCountText;

    @NonNull
    public final TextView summaryText;

    /**
     * Takes only the root and seven child views; the second-name fields are not parameters and are
     * derived at the end of the body.
     */
    public InfoBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree,
        @NonNull ImageView iconImage,
        @NonNull TextView labelFour,
        @NonNull TextView valueText,
        @NonNull TextView descriptionText)
    {
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconImage = iconImage;
        this.labelFour = labelFour;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        // Each alias copies a reference, not a view: labelOne is emailText, labelTwo detailText,
        // labelThree displayEmailText, iconImage backImage, labelFour userNameText, valueText
        // passwordCountText and descriptionText summaryText.
        this.emailText = labelOne;
        this.detailText = labelTwo;
        this.displayEmailText = labelThree;
        this.backImage = iconImage;
        this.userNameText = labelFour;
        this.passwordCountText = valueText;
        this.summaryText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
