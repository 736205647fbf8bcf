/*
 * Holds the password generator settings views, passed in already found and kept in final fields.
 * Nothing in this class inflates or looks up views. The getters hand out some of these same
 * objects under other names, so the password field, the seek bar and the length and on/off labels
 * can each be reached two ways.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the password generator settings (layout 0x7f0c0035): the sample password, the length
 * seek bar with its -1 / +1 controls, the four character-class switches with their on/off labels,
 * and the copy and share buttons.
 */
public final class PasswordOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton btnClose;
    @NonNull
    public final MaterialButton btnDone;
    @NonNull
    public final TextInputEditText etPassword;
    /**
     * ivPlus and llPlus, and ivMinus and llMin, are distinct objects of different types, each
     * passed in separately.
     */
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final LinearLayout llPlus;
    @NonNull
    public final LinearLayout llMin;
    @NonNull
    public final SeekBar seekbar;
    /**
     * The four switches pair with tvCapOn, tvNumOn, tvSmallOn and tvSpecOn by name only; nothing
     * in this class links a switch to its label.
     */
    @NonNull
    public final MaterialSwitch capchar;
    @NonNull
    public final MaterialSwitch numchar;
    @NonNull
    public final MaterialSwitch smallchar;
    @NonNull
    public final MaterialSwitch specchar;
    @NonNull
    public final TextView tvNumOn;
    @NonNull
    public final TextView tvSmallOn;
    @NonNull
    public final TextView tvLength;
    @NonNull
    public final TextView tvSpecOn;
    @NonNull
    public final TextView tvCapOn;

    /**
     * Takes eighteen views in a fixed order. Four arguments are MaterialSwitch and five are
     * TextView, so swapped arguments of the same type still compile. The labels also run num,
     * small, length, spec, cap, which is not the cap, num, small, spec order of the switches.
     */
    public PasswordOptionBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnDone, @NonNull TextInputEditText etPassword,
            @NonNull ImageView ivPlus, @NonNull ImageView ivMinus, @NonNull LinearLayout llPlus,
            @NonNull LinearLayout llMin, @NonNull SeekBar seekbar, @NonNull MaterialSwitch capchar,
            @NonNull MaterialSwitch numchar, @NonNull MaterialSwitch smallchar,
            @NonNull MaterialSwitch specchar, @NonNull TextView tvNumOn, @NonNull TextView tvSmallOn,
            @NonNull TextView tvLength, @NonNull TextView tvSpecOn, @NonNull TextView tvCapOn) {
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.etPassword = etPassword;
        this.ivPlus = ivPlus;
        this.ivMinus = ivMinus;
        this.llPlus = llPlus;
        this.llMin = llMin;
        this.seekbar = seekbar;
        this.capchar = capchar;
        this.numchar = numchar;
        this.smallchar = smallchar;
        this.specchar = specchar;
        this.tvNumOn = tvNumOn;
        this.tvSmallOn = tvSmallOn;
        this.tvLength = tvLength;
        this.tvSpecOn = tvSpecOn;
        this.tvCapOn = tvCapOn;
    }

    // The same views under the names the click and toggle listeners use.

    @NonNull
    public TextInputEditText getPasswordInput() {
        return etPassword;
    }

    @NonNull
    public SeekBar getLengthSeekBar() {
        // Returns the same SeekBar object as the seekbar field.
        return seekbar;
    }

    @NonNull
    public TextView getLengthText() {
        return tvLength;
    }

    @NonNull
    public TextView getNumCharLabel() {
        return tvNumOn;
    }

    @NonNull
    public TextView getSpecialCharLabel() {
        return tvSpecOn;
    }

    @NonNull
    public TextView getSmallCharLabel() {
        return tvSmallOn;
    }

    @NonNull
    public TextView getLargeCharLabel() {
        // Returns tvCapOn, the label whose name matches capchar.
        return tvCapOn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
