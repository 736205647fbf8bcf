/*
 * Binds a registration form under a LinearLayout: a register button, a photo, a status text and
 * fourteen text inputs. Each view can be reached under two field names, the positional one set
 * from the argument and a second one set at the end of the constructor from that same object. The
 * pairs are matched by argument position, not by meaning. The assignments at the end of the
 * constructor are the only guide to which widget a given second name reaches.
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

public final class RegistrationFormBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText addressLine1;

    @NonNull
    public final TextInputEditText addressLine2;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText stateInput;

    @NonNull
    public final TextInputEditText zipInput;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final TextInputEditText countryInput;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final TextInputEditText timeInput;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextInputEditText referralInput;

    @NonNull
    public final TextView statusText;

    // The same views under the names of their layout ids, which the identity form uses.
    @NonNull
    public final TextInputEditText etAddress;
    @NonNull
    public final TextInputEditText etBirthDate;
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final TextInputEditText etCellPhone;
    @NonNull
    public final TextInputEditText etCompany;
    @NonNull
    public final TextInputEditText etDepartment;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etFirstName;
    @NonNull
    public final TextInputEditText etHomePhone;
    @NonNull
    public final TextInputEditText etUsername;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextInputEditText etJobTitle;
    @NonNull
    public final TextInputEditText etLastName;
    @NonNull
    public final TextInputEditText etDescription;
    @NonNull
    public final TextInputEditText etOccupation;
    @NonNull
    public final TextInputEditText etSex;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root and seventeen child views; none of the seventeen second-name fields is a
     * parameter.
     */
    public RegistrationFormBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextInputEditText firstNameInput,
        @NonNull TextInputEditText lastNameInput,
        @NonNull MaterialButton registerButton,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputEditText passwordInput,
        @NonNull TextInputEditText addressLine1,
        @NonNull TextInputEditText addressLine2,
        @NonNull TextInputEditText cityInput,
        @NonNull TextInputEditText stateInput,
        @NonNull TextInputEditText zipInput,
        @NonNull ImageView photoImage,
        @NonNull TextInputEditText countryInput,
        @NonNull TextInputEditText dateInput,
        @NonNull TextInputEditText timeInput,
        @NonNull TextInputEditText noteInput,
        @NonNull TextInputEditText referralInput,
        @NonNull TextView statusText)
    {
        this.rootLayout = rootLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.photoImage = photoImage;
        this.countryInput = countryInput;
        this.dateInput = dateInput;
        this.timeInput = timeInput;
        this.noteInput = noteInput;
        this.referralInput = referralInput;
        this.statusText = statusText;
        // Second names follow argument order: the first child argument becomes etAddress, the
        // second etBirthDate, the button btnSave and so on, so etAddress and firstNameInput are
        // the same widget.
        this.etAddress = firstNameInput;
        this.etBirthDate = lastNameInput;
        this.btnSave = registerButton;
        // etCellPhone is emailInput and etCompany is passwordInput.
        this.etCellPhone = emailInput;
        this.etCompany = passwordInput;
        // etDepartment is addressLine1 and etEmail is addressLine2, so etEmail and emailInput are
        // different widgets.
        this.etDepartment = addressLine1;
        this.etEmail = addressLine2;
        // etFirstName is cityInput, etHomePhone is stateInput and etUsername is zipInput.
        this.etFirstName = cityInput;
        this.etHomePhone = stateInput;
        this.etUsername = zipInput;
        // ivBack is the photoImage view.
        this.ivBack = photoImage;
        // etJobTitle is countryInput and etLastName is dateInput, so etLastName and lastNameInput
        // are different widgets.
        this.etJobTitle = countryInput;
        this.etLastName = dateInput;
        // etDescription is timeInput, etOccupation is noteInput and etSex is referralInput.
        this.etDescription = timeInput;
        this.etOccupation = noteInput;
        this.etSex = referralInput;
        // tvTitle is statusText.
        this.tvTitle = statusText;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        // Returns the LinearLayout root.
        return rootLayout;
    }

}
