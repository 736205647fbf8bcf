/*
 * Gathers the views of an address form into final fields that callers reach directly, with no
 * lookup after construction. The constructor only stores the views it is handed. getRoot returns
 * the top LinearLayout so the screen can be attached. Four getters hand out some of the same input
 * objects under other names, so text read through a getter or through a field comes from one
 * widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class AddressFormBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final TextInputEditText fifthInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final TextView totalText;

    public AddressFormBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull MaterialButton saveButton,
        @NonNull TextInputEditText firstInput,
        @NonNull TextInputEditText secondInput,
        @NonNull TextInputEditText thirdInput,
        @NonNull TextInputEditText fourthInput,
        @NonNull TextInputEditText fifthInput,
        @NonNull ImageView imageView,
        @NonNull LinearLayout itemsLayout,
        @NonNull TextView totalText)
    {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.imageView = imageView;
        this.itemsLayout = itemsLayout;
        this.totalText = totalText;
    }

    // The inputs under the names the save listener uses: name, link, e-mail and password.

    @NonNull
    public TextInputEditText getEtName()
    {
        // Name is fourthInput, not firstInput, so the order of the input fields does not follow
        // the getter names.
        return fourthInput;
    }

    @NonNull
    public TextInputEditText getEtLink()
    {
        // Link is thirdInput.
        return thirdInput;
    }

    @NonNull
    public TextInputEditText getEtEmail()
    {
        // E-mail is secondInput.
        return secondInput;
    }

    @NonNull
    public TextInputEditText getEtPassword()
    {
        // Password is fifthInput; firstInput has no getter and is reached only as a field.
        return fifthInput;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout given as the constructor's first argument.
        return rootLayout;
    }

}
