/*
 * Runs a form for an account's username, profile link, e-mail, description and password, and
 * switches it to update mode when an account is already selected. The layout is inflated and
 * checked view by view into an AddressFormBinding. The image, items layout and save button each
 * get a click listener built around this activity. setUpObservers copies
 * AppConstants.currentAccount into selectedAccount and into the five inputs, and initListeners
 * hands accountsData updates to a CallbackAdapter around this activity. Each resume selects the
 * "Login" category on the view model.
 */
package com.dalveria.security.authentication.views.activities;

import databinding.CardDialogBinding;

import app.readonly.CallbackAdapter;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import observers.LambdaObserver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppConstants;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.AddressFormBinding;

import app.listeners.AddPasswordClickListener;

public final class AddPasswordActivity extends BaseActivity<AddressFormBinding> {
    public static final int DEFAULT_VALUE = 0;
    public String pendingText;
    public Long selectedId;
    public AccountEntity selectedAccount;
    public CardDialogBinding dialogBinding;
    public String selectedValue;

    /**
     * The three listeners are one class, AddPasswordClickListener, given this activity and the
     * indexes 0, 1 and 2. The index is all that tells the image, the items layout and the save
     * button apart, so swapping two indexes swaps what those views are handed.
     */
    @Override
    public final void initViews() {
        getBinding().imageView.setOnClickListener(new AddPasswordClickListener(this, 0));
        getBinding().itemsLayout.setOnClickListener(new AddPasswordClickListener(this, 1));
        getBinding().saveButton.setOnClickListener(new AddPasswordClickListener(this, 2));
    }

    /**
     * accountsData is observed with this activity as owner; the 9 and 4 are passed on as given to
     * CallbackAdapter and LambdaObserver.
     */
    @Override
    public final void initListeners() {
        getViewModel().accountsData.observe(this, new LambdaObserver(new CallbackAdapter(this, 9), 4));
    }

    /**
     * Every lookup first stores its id in i, so a null at any depth falls through to the throw
     * naming the first view that is absent. Example: if the button and all five inputs exist but
     * openIcon does not, i was last set to R.id.openIcon and the message names that resource.
     * photoImage and passwordLayout must exist but are not kept in the binding.
     */
    @Override
    public final AddressFormBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.account_detail, null, false);
        // i holds the id reported if a required view is missing
        int i = R.id.addAccountButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.addAccountButton);
        if (button != null) {
            i = R.id.firstInput;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.firstInput);
            if (firstInput != null) {
                i = R.id.secondInput;
                TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.secondInput);
                if (secondInput != null) {
                    i = R.id.thirdInput;
                    TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.thirdInput);
                    if (thirdInput != null) {
                        i = R.id.fourthInput;
                        TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.fourthInput);
                        if (fourthInput != null) {
                            i = R.id.fifthInput;
                            TextInputEditText fifthInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.fifthInput);
                            if (fifthInput != null) {
                                i = R.id.openIcon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.openIcon);
                                if (imageView != null) {
                                    i = R.id.itemsLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.itemsLayout);
                                    if (linearLayout != null) {
                                        i = R.id.photoImage;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.photoImage)) != null) {
                                            // The root must be a LinearLayout; any other root type
                                            // fails here with ClassCastException instead of the
                                            // missing-view message.
                                            LinearLayout parent = (LinearLayout) inflate;
                                            i = R.id.passwordLayout;
                                            if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passwordLayout)) != null) {
                                                i = R.id.updateTitle;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.updateTitle);
                                                if (textView != null) {
                                                    AddressFormBinding binding = new AddressFormBinding(parent, button, firstInput, secondInput, thirdInput,
                                                        fourthInput, fifthInput, imageView, linearLayout, textView);
                                                    return binding;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs after the base onResume on every return to the foreground, so the "Login" category is
     * selected again each time, not only on first start.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().selectCategory("Login");
    }

    @Override
    public final void setUpObservers() {
        // currentAccount is read when this runs; a later change to AppConstants.currentAccount
        // does not refill the form until setUpObservers is called again.
        selectedAccount = AppConstants.currentAccount;
        // With no current account the inputs, button and title keep their existing text, which
        // leaves the screen in add mode.
        if (selectedAccount != null) {
            getBinding().fourthInput.setText(selectedAccount != null ? selectedAccount.getUsername() : null);
            getBinding().thirdInput.setText(selectedAccount != null ? selectedAccount.getProfileLink() : null);
            getBinding().secondInput.setText(selectedAccount != null ? selectedAccount.getEmail() : null);
            getBinding().firstInput.setText(selectedAccount != null ? selectedAccount.getDescription() : null);
            getBinding().fifthInput.setText(selectedAccount != null ? selectedAccount.getPassword() : null);
            // Only an existing account switches the save button and the title to the update
            // strings.
            getBinding().saveButton.setText(getString(R.string.update_account));
            getBinding().totalText.setText(getString(R.string.update_your_info));
        }
    }
}
