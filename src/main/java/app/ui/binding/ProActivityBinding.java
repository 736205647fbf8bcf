/*
 * Inflates the paywall layout and keeps its views. inflate finds nine views by id and passes them
 * to the constructor, which stores them and then copies the same references into thirteen alias
 * fields. Every alias is final and set from a constructor argument, so it always refers to the
 * same object as its source field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalveria.security.authentication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the paywall (R.layout.activity_pro): the close card, the weekly, monthly and yearly
 * plan cards with their prices, and the subscribe button. The screens reach the same views under
 * several names: the close card is also cvClose, planOneButton and closeButton; the subscribe
 * button planTwoButton; the monthly card planThreeButton, monthCard and planSecond; the weekly card
 * planFourButton and planThird; the yearly card restoreButton, yearCard and planFirst.
 */
public final class ProActivityBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialCardView cvClose;

    @NonNull
    public final MaterialCardView weeklyCard;

    @NonNull
    public final MaterialCardView monthlyCard;

    @NonNull
    public final MaterialCardView yearlyCard;

    @NonNull
    public final TextView weeklyPrice;

    @NonNull
    public final TextView monthlyPrice;

    @NonNull
    public final TextView yearlyPrice;

    @NonNull
    public final MaterialButton subscribeButton;

    /**
     * The numbers in the alias names do not follow plan order. planThreeButton is the monthly card
     * and planFourButton the weekly one, while planFirst, planSecond and planThird run yearly,
     * monthly, weekly.
     */
    @NonNull
    public final MaterialCardView planOneButton;

    @NonNull
    public final MaterialButton planTwoButton;

    @NonNull
    public final MaterialCardView planThreeButton;

    @NonNull
    public final MaterialCardView planFourButton;

    @NonNull
    public final MaterialCardView restoreButton;

    @NonNull
    public final MaterialCardView closeButton;

    @NonNull
    public final MaterialCardView planFirst;

    @NonNull
    public final MaterialCardView planSecond;

    @NonNull
    public final MaterialCardView planThird;

    @NonNull
    public final MaterialCardView monthCard;

    @NonNull
    public final MaterialCardView yearCard;

    /**
     * monthPrice and yearPrice alias monthlyPrice and yearlyPrice; weeklyPrice has no alias.
     */
    @NonNull
    public final TextView monthPrice;

    @NonNull
    public final TextView yearPrice;

    /**
     * Some cards are stored under several names: cvClose under three, the weekly card under three,
     * and the monthly and yearly cards under four each. Because setOnClickListener replaces any
     * earlier listener, setting one on closeButton replaces one set on cvClose.
     */
    public ProActivityBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialCardView cvClose,
        @NonNull MaterialCardView weeklyCard,
        @NonNull MaterialCardView monthlyCard,
        @NonNull MaterialCardView yearlyCard,
        @NonNull TextView weeklyPrice,
        @NonNull TextView monthlyPrice,
        @NonNull TextView yearlyPrice,
        @NonNull MaterialButton subscribeButton)
    {
        this.rootLayout = rootLayout;
        this.cvClose = cvClose;
        this.weeklyCard = weeklyCard;
        this.monthlyCard = monthlyCard;
        this.yearlyCard = yearlyCard;
        this.weeklyPrice = weeklyPrice;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
        this.subscribeButton = subscribeButton;
        // Each alias reads the constructor parameter rather than a field, so the order of these
        // assignments does not matter.
        this.planOneButton = cvClose;
        this.planTwoButton = subscribeButton;
        this.planThreeButton = monthlyCard;
        this.planFourButton = weeklyCard;
        this.restoreButton = yearlyCard;
        this.closeButton = cvClose;
        this.planFirst = yearlyCard;
        this.planSecond = monthlyCard;
        this.planThird = weeklyCard;
        this.monthCard = monthlyCard;
        this.yearCard = yearlyCard;
        this.monthPrice = monthlyPrice;
        this.yearPrice = yearlyPrice;
    }

    @NonNull
    public static ProActivityBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflated with no parent; the root is cast to LinearLayout, and the caller attaches
        // getRoot or sets it as content.
        View root = inflater.inflate(R.layout.activity_pro, null, false);
        // The findViewById results go straight into the constructor. The three card and three
        // price arguments share types, so this order must match the constructor's; a swap would
        // still compile.
        return new ProActivityBinding(
            (LinearLayout) root,
            root.findViewById(R.id.cvClose),
            root.findViewById(R.id.weeklyCard),
            root.findViewById(R.id.monthlyCard),
            root.findViewById(R.id.yearlyCard),
            root.findViewById(R.id.weeklyPrice),
            root.findViewById(R.id.monthlyPrice),
            root.findViewById(R.id.yearlyPrice),
            root.findViewById(R.id.subscribeButton));
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }
}
