/*
 * Shows a form for creating or editing an identity, stored as an AccountEntity with name, contact,
 * work and description fields. inflateBinding builds a RegistrationFormBinding by looking up each
 * required child view and throwing on the first one the layout lacks. initViews attaches a
 * KeyboardLayoutListener. When AppConstants.selectedIdentity is set, initViews also keeps it in
 * account, copies its fields into the inputs and relabels the save button and title. initListeners
 * sends back and save clicks to AddIdentityClickListener, setUpObservers watches the view model's
 * resultLiveData, and onResume sets the view model's category to "Identities".
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.readonly.CallbackAdapter;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppConstants;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.RegistrationFormBinding;

import app.listeners.AddIdentityClickListener;
import app.listeners.KeyboardLayoutListener;

import observers.LambdaObserver;

public final class AddIdentityActivity extends BaseActivity<RegistrationFormBinding> {
    public static final int DEFAULT_STATE;
    /**
     * The identity being edited, copied from AppConstants.selectedIdentity in initViews; it stays
     * null when the form is opened to add a new identity.
     */
    public AccountEntity account;
    public Long accountId;
    public String pendingTitle;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void initListeners() {
        // Both clicks go to one listener class and are told apart only by the second argument: 0
        // for the back icon and 1 for the save button.
        getBinding().ivBack.setOnClickListener(new AddIdentityClickListener(this, 0));
        getBinding().btnSave.setOnClickListener(new AddIdentityClickListener(this, 1));
    }

    @Override
    public final void setUpObservers() {
        LiveData resultLiveData = getViewModel().resultLiveData;
        // Updates posted to the view model's resultLiveData reach a CallbackAdapter bound to this
        // activity. Because the observer is tied to this activity's lifecycle, updates are
        // delivered only while it is active and stop once it is destroyed.
        resultLiveData.observe(this, new LambdaObserver(new CallbackAdapter(this, 7), 2));
    }

    @Override
    public final RegistrationFormBinding inflateBinding() {
        // The view is inflated with no parent and not attached. Each lookup below first stores its
        // ID in id, so the code after the labelled block can name the view that was absent.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        int id;
        // Stops at the first view the layout is missing and reports its ID.
        missingId: {
            id = 2131296260;
            // This TextInputLayout must exist in the layout but is not passed to the binding, like
            // every other view here whose result is only null-checked.
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296334;
            TextInputEditText etAddress = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etAddress == null) {
                break missingId;
            }
            id = 2131296335;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296373;
            TextInputEditText etBirthDate = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etBirthDate == null) {
                break missingId;
            }
            id = 2131296374;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296391;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }
            id = 2131296421;
            TextInputEditText etCellPhone = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etCellPhone == null) {
                break missingId;
            }
            id = 2131296422;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296444;
            TextInputEditText etCompany = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etCompany == null) {
                break missingId;
            }
            id = 2131296488;
            TextInputEditText etDepartment = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etDepartment == null) {
                break missingId;
            }
            id = 2131296489;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296527;
            TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etEmail == null) {
                break missingId;
            }
            id = 2131296528;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296577;
            TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etFirstName == null) {
                break missingId;
            }
            id = 2131296578;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296616;
            TextInputEditText etHomePhone = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etHomePhone == null) {
                break missingId;
            }
            id = 2131296617;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296628;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296629;
            TextInputEditText etUsername = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etUsername == null) {
                break missingId;
            }
            id = 2131296650;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = 2131296679;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296680;
            TextInputEditText etJobTitle = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etJobTitle == null) {
                break missingId;
            }
            id = 2131296681;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296685;
            TextInputEditText etLastName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etLastName == null) {
                break missingId;
            }
            id = 2131296686;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The inflated root itself becomes the binding root, so the layout's top element must
            // be a LinearLayout or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) view;
            id = 2131296807;
            TextInputEditText etDescription = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etDescription == null) {
                break missingId;
            }
            id = 2131296808;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296816;
            TextInputEditText etOccupation = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etOccupation == null) {
                break missingId;
            }
            id = 2131296817;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296916;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296938;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296939;
            TextInputEditText etSex = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etSex == null) {
                break missingId;
            }
            id = 2131297092;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view. The arguments are positional,
            // so their order must match RegistrationFormBinding's constructor.
            return new RegistrationFormBinding(rootLayout, etAddress, etBirthDate, btnSave,
                    etCellPhone, etCompany, etDepartment, etEmail, etFirstName,
                    etHomePhone, etUsername, ivBack, etJobTitle, etLastName,
                    etDescription, etOccupation, etSex, tvTitle);
        }
        // Reached only through a break, with id holding the first absent view. getResourceName
        // turns that ID into its resource name for the message, and itself throws
        // Resources.NotFoundException if the ID is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so the view model's category is set back
        // to "Identities" after returning from any other screen.
        getViewModel().setCategory("Identities");
    }

    @Override
    public final void initViews() {
        // The content view must contain a LinearLayout with this ID. findViewById returns null
        // otherwise, and the listener registration below would then throw NullPointerException.
        LinearLayout layout = (LinearLayout) findViewById(2131296719);
        MaterialButton saveButton = getBinding().btnSave;
        // The listener receives the layout and the save button, and the view tree runs it on every
        // global layout pass of that layout.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(layout, saveButton));
        // An identity picked for editing fills the form and switches it to update mode.
        if ((this.account = AppConstants.selectedIdentity) != null) {
            AccountEntity account = this.account;
            // TextView.setText treats null as empty text, so an identity whose getter returns null
            // leaves that input blank rather than showing "null".
            getBinding().etUsername.setText(account != null ? account.getUsername() : null);
            account = this.account;
            getBinding().etFirstName.setText(account != null ? account.getFirstName() : null);
            account = this.account;
            getBinding().etLastName.setText(account != null ? account.getLastName() : null);
            account = this.account;
            getBinding().etSex.setText(account != null ? account.getSex() : null);
            account = this.account;
            getBinding().etBirthDate.setText(account != null ? account.getBirthDate() : null);
            account = this.account;
            getBinding().etOccupation.setText(account != null ? account.getOccupation() : null);
            account = this.account;
            getBinding().etCompany.setText(account != null ? account.getCompany() : null);
            account = this.account;
            getBinding().etDepartment.setText(account != null ? account.getDepartment() : null);
            account = this.account;
            getBinding().etJobTitle.setText(account != null ? account.getJobTitle() : null);
            account = this.account;
            getBinding().etAddress.setText(account != null ? account.getAddress() : null);
            account = this.account;
            getBinding().etEmail.setText(account != null ? account.getEmail() : null);
            account = this.account;
            getBinding().etHomePhone.setText(account != null ? account.getHomePhone() : null);
            account = this.account;
            getBinding().etCellPhone.setText(account != null ? account.getCellPhone() : null);
            account = this.account;
            getBinding().etDescription.setText(account != null ? account.getDescription() : null);
            // These labels change only in edit mode; when adding, the button and title keep the
            // texts the layout defines.
            getBinding().btnSave.setText(getString(2131952043));
            getBinding().tvTitle.setText(getString(2131952046));
        }
    }
}
