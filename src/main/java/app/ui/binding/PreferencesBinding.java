/*
 * Finds and holds the views of the settings layout, fragment_settings. A caller either inflates
 * the layout through one of the inflate overloads or passes an inflated root to bind. bind looks
 * up each child id in a fixed order, stops at the first one that is absent and throws an error
 * naming it, or else builds the binding. The constructor stores twenty-seven child views and then
 * sets a second group of fields that point at some of the same objects, so the settings code can
 * use either name. Nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalveria.security.authentication.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class PreferencesBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Seven frames lettered A to G; only B, D and E also get a second name below, and A, C, F and
     * G are reached only by their letters.
     */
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

    /**
     * None of the three cards, first, second or third, gets a second name.
     */
    @NonNull
    public final MaterialCardView cardFirst;

    /**
     * Also reached as autoBackup.
     */
    @NonNull
    public final MaterialSwitch switchFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    /**
     * Of frameSecond through frameSixth, only frameThird gets second names, twoFactor and
     * logoutBtn.
     */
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

    /**
     * switchSecond has no second name; the third to sixth switches become enableAppLock,
     * switchTheme, switchScreenshot and switchAppLock.
     */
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

    /**
     * Also reached as syncProgress.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout frameSeventh;

    /**
     * labelFirst is also languagePerf and labelThird is both lastSync and statusText; labelSecond
     * has no second name.
     */
    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final FrameLayout frameEighth;

    /*
     * The same views under the names the settings code also uses for them.
     */
    @NonNull
    public final TextView lastSync;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView languagePerf;

    @NonNull
    public final MaterialSwitch autoBackup;

    @NonNull
    public final FrameLayout chipLogin;

    @NonNull
    public final FrameLayout loginBtn;

    @NonNull
    public final FrameLayout twoFactor;

    @NonNull
    public final FrameLayout logoutBtn;

    @NonNull
    public final MaterialSwitch switchTheme;

    @NonNull
    public final MaterialSwitch switchScreenshot;

    @NonNull
    public final MaterialSwitch enableAppLock;

    @NonNull
    public final MaterialSwitch switchAppLock;

    @NonNull
    public final LottieAnimationView syncProgress;

    @NonNull
    public final FrameLayout feedback;

    @NonNull
    public final FrameLayout privacyPolicy;

    @NonNull
    public final FrameLayout rateApp;

    @NonNull
    public final FrameLayout shareApp;

    /**
     * Takes the root and twenty-seven children in the order bind finds them; the second-name
     * fields are not parameters and are set in the last lines of the body.
     */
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
        // lastSync and statusText both point to labelThird, so text set through one name replaces
        // text set through the other.
        this.lastSync = labelThird;
        this.statusText = labelThird;
        this.languagePerf = labelFirst;
        // autoBackup is switchFirst, so its checked state reads the same through either name.
        this.autoBackup = switchFirst;
        // chipLogin and loginBtn are both itemFrameD; a view keeps a single OnClickListener, so a
        // listener set through one name replaces one set through the other.
        this.chipLogin = itemFrameD;
        this.loginBtn = itemFrameD;
        // twoFactor and logoutBtn are both frameThird, with the same single-listener rule.
        this.twoFactor = frameThird;
        this.logoutBtn = frameThird;
        // switchTheme is switchFourth and switchScreenshot is switchFifth.
        this.switchTheme = switchFourth;
        this.switchScreenshot = switchFifth;
        // enableAppLock is switchThird while switchAppLock is switchSixth, two separate switches.
        this.enableAppLock = switchThird;
        this.switchAppLock = switchSixth;
        // syncProgress is the LottieAnimationView found as animationView.
        this.syncProgress = animationView;
        // feedback is itemFrameB and privacyPolicy is itemFrameE.
        this.feedback = itemFrameB;
        this.privacyPolicy = itemFrameE;
        // rateApp and shareApp are the seventh and eighth frames.
        this.rateApp = frameSeventh;
        this.shareApp = frameEighth;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout root, which bind obtained by casting the view it was given.
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static PreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is asked for: parent, when given,
        // only supplies the type of layout params, and the root is added below by hand, so bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // When attachToParent is true, parent is called directly and must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only below root, so binding after an optional attach gives the same
        // result either way.
        return bind(root);
    }

    /**
     * Looks the views up in layout fragment_settings; the first one missing is named in the
     * exception.
     */
    @NonNull
    public static PreferencesBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        // Labeled block: each failed lookup breaks out of it to the error path below, while
        // success returns from inside, so the code after the block runs only on failure.
        missingId: {
            // Each step sets id before searching and then tests the result; findChildViewById
            // searches the views under rootView for that id and yields null when none matches.
            id = R.id.itemFrameA;
            FrameLayout itemFrameA = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameA == null) {
                break missingId;
            }

            id = R.id.itemFrameB;
            FrameLayout itemFrameB = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameB == null) {
                break missingId;
            }

            id = R.id.itemFrameC;
            FrameLayout itemFrameC = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameC == null) {
                break missingId;
            }

            id = R.id.itemFrameD;
            FrameLayout itemFrameD = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameD == null) {
                break missingId;
            }

            id = R.id.itemFrameE;
            FrameLayout itemFrameE = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameE == null) {
                break missingId;
            }

            id = R.id.itemFrameF;
            FrameLayout itemFrameF = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameF == null) {
                break missingId;
            }

            id = R.id.itemFrameG;
            FrameLayout itemFrameG = ViewBindings.findChildViewById(rootView, id);
            if (itemFrameG == null) {
                break missingId;
            }

            id = R.id.cardFirst;
            MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.switchFirst;
            MaterialSwitch switchFirst = ViewBindings.findChildViewById(rootView, id);
            if (switchFirst == null) {
                break missingId;
            }

            id = R.id.cardSecond;
            MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.frameSecond;
            FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
            if (frameSecond == null) {
                break missingId;
            }

            id = R.id.frameThird;
            FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
            if (frameThird == null) {
                break missingId;
            }

            id = R.id.frameFourth;
            FrameLayout frameFourth = ViewBindings.findChildViewById(rootView, id);
            if (frameFourth == null) {
                break missingId;
            }

            id = R.id.frameFifth;
            FrameLayout frameFifth = ViewBindings.findChildViewById(rootView, id);
            if (frameFifth == null) {
                break missingId;
            }

            id = R.id.frameSixth;
            FrameLayout frameSixth = ViewBindings.findChildViewById(rootView, id);
            if (frameSixth == null) {
                break missingId;
            }

            id = R.id.switchSecond;
            MaterialSwitch switchSecond = ViewBindings.findChildViewById(rootView, id);
            if (switchSecond == null) {
                break missingId;
            }

            id = R.id.switchThird;
            MaterialSwitch switchThird = ViewBindings.findChildViewById(rootView, id);
            if (switchThird == null) {
                break missingId;
            }

            id = R.id.switchFourth;
            MaterialSwitch switchFourth = ViewBindings.findChildViewById(rootView, id);
            if (switchFourth == null) {
                break missingId;
            }

            id = R.id.switchFifth;
            MaterialSwitch switchFifth = ViewBindings.findChildViewById(rootView, id);
            if (switchFifth == null) {
                break missingId;
            }

            id = R.id.switchSixth;
            MaterialSwitch switchSixth = ViewBindings.findChildViewById(rootView, id);
            if (switchSixth == null) {
                break missingId;
            }

            id = R.id.cardThird;
            MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.frameSeventh;
            FrameLayout frameSeventh = ViewBindings.findChildViewById(rootView, id);
            if (frameSeventh == null) {
                break missingId;
            }

            id = R.id.labelFirst;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.labelSecond;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // Order matters for the message: if itemFrameA through labelSecond are found and
            // labelThird is absent, id holds R.id.labelThird when the break fires, frameEighth is
            // never searched, and the exception names labelThird.
            id = R.id.labelThird;
            TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.frameEighth;
            FrameLayout frameEighth = ViewBindings.findChildViewById(rootView, id);
            if (frameEighth == null) {
                break missingId;
            }

            // All twenty-seven were found; rootView is cast to LinearLayout without a check, so a
            // root of another type throws ClassCastException here and not the missing-view error.
            return new PreferencesBinding((LinearLayout) rootView, itemFrameA, itemFrameB, itemFrameC, itemFrameD,
                    itemFrameE, itemFrameF, itemFrameG, cardFirst, switchFirst, cardSecond, frameSecond, frameThird,
                    frameFourth, frameFifth, frameSixth, switchSecond, switchThird, switchFourth, switchFifth,
                    switchSixth, cardThird, animationView, frameSeventh, labelFirst, labelSecond, labelThird,
                    frameEighth);
        }
        // getResourceName turns the numeric id into its full resource name, with package, type and
        // entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not made to catch it; bind never
        // returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
