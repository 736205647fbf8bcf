/*
 * Holds the security screen's views, passed in already found. The constructor only stores them:
 * two switches, a key image, a key row and the main panel. getRoot returns the root typed as
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binding for the security screen (layout 0x7f0c003b), built by SecureActivity.inflateBinding; mainLayout is the panel the biometric switch shows.
 */
public final class SecureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialSwitch backUpSwitch;

    @NonNull
    public final MaterialSwitch bioSwitch;

    /**
     * tvKey holds an ImageView, and viewKey a LinearLayout.
     */
    @NonNull
    public final ImageView tvKey;

    @NonNull
    public final LinearLayout viewKey;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * rootLayout, viewKey and mainLayout share the LinearLayout type, as do the two switches, so
     * the compiler cannot catch swapped arguments among them.
     */
    public SecureBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialSwitch backUpSwitch,
            @NonNull MaterialSwitch bioSwitch,
            @NonNull ImageView tvKey,
            @NonNull LinearLayout viewKey,
            @NonNull LinearLayout mainLayout) {
        this.rootLayout = rootLayout;
        this.backUpSwitch = backUpSwitch;
        this.bioSwitch = bioSwitch;
        this.tvKey = tvKey;
        this.viewKey = viewKey;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
