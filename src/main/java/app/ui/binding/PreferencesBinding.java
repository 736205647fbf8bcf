package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binding for a screen built from many repeated frames, cards and switches. All fields are final
 * and fixed once the object is constructed.
 */
public final class PreferencesBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout itemFrameA;

    @NonNull
    public final FrameLayout itemFrameB;

    @NonNull
    public final FrameLayout itemFrameC;

    @NonNull
    public final FrameLayout itemFrameD;

    @NonNull
    public final FrameLayout itemFrameE;

    @NonNull
    public final FrameLayout itemFrameF;

    @NonNull
    public final FrameLayout itemFrameG;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialSwitch switchFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final FrameLayout frameThird;

    @NonNull
    public final FrameLayout frameFourth;

    @NonNull
    public final FrameLayout frameFifth;

    @NonNull
    public final FrameLayout frameSixth;

    @NonNull
    public final MaterialSwitch switchSecond;

    @NonNull
    public final MaterialSwitch switchThird;

    @NonNull
    public final MaterialSwitch switchFourth;

    @NonNull
    public final MaterialSwitch switchFifth;

    @NonNull
    public final MaterialSwitch switchSixth;

    @NonNull
    public final MaterialCardView cardThird;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout frameSeventh;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final FrameLayout frameEighth;

    public PreferencesBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull FrameLayout itemFrameA,
        @NonNull FrameLayout itemFrameB,
        @NonNull FrameLayout itemFrameC,
        @NonNull FrameLayout itemFrameD,
        @NonNull FrameLayout itemFrameE,
        @NonNull FrameLayout itemFrameF,
        @NonNull FrameLayout itemFrameG,
        @NonNull MaterialCardView cardFirst,
        @NonNull MaterialSwitch switchFirst,
        @NonNull MaterialCardView cardSecond,
        @NonNull FrameLayout frameSecond,
        @NonNull FrameLayout frameThird,
        @NonNull FrameLayout frameFourth,
        @NonNull FrameLayout frameFifth,
        @NonNull FrameLayout frameSixth,
        @NonNull MaterialSwitch switchSecond,
        @NonNull MaterialSwitch switchThird,
        @NonNull MaterialSwitch switchFourth,
        @NonNull MaterialSwitch switchFifth,
        @NonNull MaterialSwitch switchSixth,
        @NonNull MaterialCardView cardThird,
        @NonNull LottieAnimationView animationView,
        @NonNull FrameLayout frameSeventh,
        @NonNull TextView labelFirst,
        @NonNull TextView labelSecond,
        @NonNull TextView labelThird,
        @NonNull FrameLayout frameEighth)
    {
        this.rootLayout = rootLayout;
        this.itemFrameA = itemFrameA;
        this.itemFrameB = itemFrameB;
        this.itemFrameC = itemFrameC;
        this.itemFrameD = itemFrameD;
        this.itemFrameE = itemFrameE;
        this.itemFrameF = itemFrameF;
        this.itemFrameG = itemFrameG;
        this.cardFirst = cardFirst;
        this.switchFirst = switchFirst;
        this.cardSecond = cardSecond;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.frameFourth = frameFourth;
        this.frameFifth = frameFifth;
        this.frameSixth = frameSixth;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.switchFifth = switchFifth;
        this.switchSixth = switchSixth;
        this.cardThird = cardThird;
        this.animationView = animationView;
        this.frameSeventh = frameSeventh;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.frameEighth = frameEighth;
    }

    /**
     * Returns rootLayout, the LinearLayout holding all the frames and cards.
     */
    @Override
    @NonNull
    public View getRoot()
    {
        return rootLayout;
    }

}
