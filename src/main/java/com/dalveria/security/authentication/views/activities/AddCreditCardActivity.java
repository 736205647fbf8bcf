/*
 * Builds and runs a card entry form. inflateBinding looks up each required view and returns a
 * LoginFormBinding, and initViews wires the logo image and submit button to
 * AddCreditCardClickListener. initListeners watches the view model's resultLiveData, and
 * setUpObservers prefills the fields when AppConstants.selectedAccount holds an entry. The
 * activity keeps that entry in account and reports the screen name "CreditCard" to the view model
 * on every resume. Fields are paired with values by the binding names as they stand, so an input
 * named emailInput carries the card number.
 */
package com.dalveria.security.authentication.views.activities;

import observers.LambdaObserver;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppConstants;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.LoginFormBinding;
import app.listeners.AddCreditCardClickListener;
import app.readonly.CallbackAdapter;

public final class AddCreditCardActivity extends BaseActivity<LoginFormBinding> {
    public static final int DEFAULT_VALUE;
    public String selectedType;
    public Long accountId;
    /**
     * Holds the entry read from AppConstants.selectedAccount in setUpObservers; it stays null when
     * the form opens without one.
     */
    public AccountEntity account;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final LoginFormBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so inflate returns the layout's own root
        // instead of attaching it anywhere.
        View root = this.getLayoutInflater().inflate(2131492892, null, false);
        // missingId always holds the id about to be looked up. When a lookup returns null, control
        // falls through the nested checks to the throw below with that id.
        int missingId = 2131296391;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296391);
        if (submitButton != null) {
            missingId = 2131296415;
            // Some lookups, like this one, only check that the view exists and are not kept in the
            // binding. A missing one still aborts inflation.
            if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131296415) != null) {
                missingId = 2131296416;
                TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296416);
                if (emailInput != null) {
                    missingId = 2131296560;
                    TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296560);
                    if (passwordInput != null) {
                        missingId = 2131296561;
                        if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131296561) != null) {
                            missingId = 2131296611;
                            if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131296611) != null) {
                                missingId = 2131296612;
                                TextInputEditText confirmInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296612);
                                if (confirmInput != null) {
                                    missingId = 2131296650;
                                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, 2131296650);
                                    if (logoImage != null) {
                                        missingId = 2131296679;
                                        if ((ImageView) ViewBindings.findChildViewById(root, 2131296679) != null) {
                                            // The layout root itself is cast to ScrollView. The
                                            // cast runs only after the nine earlier lookups
                                            // succeed, and a root of another type would throw
                                            // ClassCastException here.
                                            ScrollView scrollView = (ScrollView) root;
                                            missingId = 2131296807;
                                            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(root, 2131296807);
                                            if (nameInput != null) {
                                                missingId = 2131296808;
                                                if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131296808) != null) {
                                                    missingId = 2131296857;
                                                    TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                                                            2131296857);
                                                    if (phoneInput != null) {
                                                        missingId = 2131296858;
                                                        if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131296858) != null) {
                                                            missingId = 2131296863;
                                                            TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                                                                    2131296863);
                                                            if (addressInput != null) {
                                                                missingId = 2131296864;
                                                                if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131296864) != null) {
                                                                    missingId = 2131297092;
                                                                    TextView errorText = (TextView) ViewBindings.findChildViewById(root,
                                                                            2131297092);
                                                                    if (errorText != null) {
                                                                        missingId = 2131297106;
                                                                        TextInputEditText notesInput = (TextInputEditText) ViewBindings.findChildViewById(root,
                                                                                2131297106);
                                                                        if (notesInput != null) {
                                                                            missingId = 2131297107;
                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(root, 2131297107)
                                                                                    != null) {
                                                                                // Reached only when all 18 lookups succeed. The root
                                                                                // and ten child views are passed in the order the
                                                                                // LoginFormBinding constructor takes them.
                                                                                return new LoginFormBinding(scrollView, submitButton, emailInput,
                                                                                        passwordInput, confirmInput, logoImage, nameInput,
                                                                                        phoneInput, addressInput, errorText, notesInput);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // resource name, so the message says which view the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Each listener gets this activity and an int, 0 for the logo image and 1 for the submit
        // button; that int is the only difference between them.
        this.getBinding().logoImage.setOnClickListener(new AddCreditCardClickListener(this, 0));
        this.getBinding().submitButton.setOnClickListener(new AddCreditCardClickListener(this, 1));
    }

    @Override
    public final void initListeners() {
        // Observing with this activity as owner ties delivery to its lifecycle. Values reach the
        // CallbackAdapter built with 5 only while the activity is started, and the observer is
        // removed when the activity is destroyed.
        this.getViewModel().resultLiveData.observe(this, new LambdaObserver(new CallbackAdapter(this, 5), 1));
    }

    @Override
    public final void setUpObservers() {
        // Reads the shared static selection each time this runs. When it is null, the form keeps
        // its empty fields and default texts.
        this.account = AppConstants.selectedAccount;
        if (this.account != null) {
            // Entry data fills the six inputs by the binding names as they stand, for example
            // username into confirmInput and PIN into phoneInput.
            this.getBinding().confirmInput.setText(this.account.getUsername());
            this.getBinding().emailInput.setText(this.account.getCardNumber());
            this.getBinding().notesInput.setText(this.account.getCardType());
            this.getBinding().passwordInput.setText(this.account.getExpireMonth());
            this.getBinding().phoneInput.setText(this.account.getPin());
            // addressInput and the two labels take fixed string resources, not entry data. They
            // change only when an entry is being prefilled.
            this.getBinding().addressInput.setText(this.getString(2131952041));
            this.getBinding().nameInput.setText(this.account.getDescription());
            this.getBinding().submitButton.setText(this.getString(2131952042));
            this.getBinding().errorText.setText(this.getString(2131952045));
        }
    }

    @Override
    public final void onResume() {
        // Activity requires the super call in onResume and throws SuperNotCalledException without
        // it.
        super.onResume();
        // Runs on every resume, including returns from other screens, so the view model's current
        // screen name is reset to "CreditCard" each time.
        this.getViewModel().setCurrentScreen("CreditCard");
    }
}
