package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the generate-password sheet (layout card_dialog) that the login form keeps: the "use"
 * button, the generated password, the close frame and the refresh icon.
 */
public final class CardDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton use;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final FrameLayout close;
    @NonNull
    public final ImageView refresh;

    public CardDialogBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton use,
            @NonNull TextInputEditText password, @NonNull FrameLayout close, @NonNull ImageView refresh) {
        this.rootLayout = rootLayout;
        this.use = use;
        this.password = password;
        this.close = close;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
