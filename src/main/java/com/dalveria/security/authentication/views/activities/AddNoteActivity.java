/*
 * Shows a form for adding or editing a note kept as an AccountEntity. inflateBinding builds a
 * CompactFormBinding, throwing on the first required view missing from the layout. When
 * AppConstants.selectedNote is set, initViews fills the name and body inputs from it and relabels
 * the form for editing. Clicks go to NoteClickListener, updates from the view model's
 * resultLiveData go to a CallbackAdapter, and onResume sets the view model's category to "Notes".
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.ui.binding.CompactFormBinding;

import app.listeners.NoteClickListener;

import observers.LambdaObserver;

public final class AddNoteActivity extends BaseActivity<CompactFormBinding> {
    public static final int DEFAULT_STATE;
    /**
     * The note being edited, taken from AppConstants.selectedNote; it stays null when adding.
     */
    public AccountEntity account;
    public Long accountId;
    public String pendingTitle;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void initListeners() {
        // Both clicks go to one listener class and are told apart by 0 for iconImage and 1 for
        // submitButton.
        getBinding().iconImage.setOnClickListener(new NoteClickListener(this, 0));
        getBinding().submitButton.setOnClickListener(new NoteClickListener(this, 1));
    }

    @Override
    public final void setUpObservers() {
        LiveData resultLiveData = getViewModel().resultLiveData;
        // Result updates reach a CallbackAdapter bound to this activity, and only while its
        // lifecycle is active.
        resultLiveData.observe(this, new LambdaObserver(new CallbackAdapter(this, 8), 3));
    }

    @Override
    public final CompactFormBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131492897, null, false);
        int id;
        // Stops at the first view the layout is missing and reports its ID.
        missingId: {
            id = 2131296391;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }
            id = 2131296650;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = 2131296679;
            // This view is checked for presence only and is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The inflated root becomes the binding root, so it must be a LinearLayout or this
            // cast throws.
            LinearLayout rootLayout = (LinearLayout) view;
            id = 2131296784;
            TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etName == null) {
                break missingId;
            }
            id = 2131296785;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296807;
            TextInputEditText etNote = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etNote == null) {
                break missingId;
            }
            id = 2131296808;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297092;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when every lookup found its view.
            return new CompactFormBinding(rootLayout, btnSave, ivBack, etName, etNote, tvTitle);
        }
        // Reached via a break; the exception message names the first missing view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is set on every resume, so the category returns to "Notes" after coming back from
        // another screen.
        getViewModel().setCategory("Notes");
    }

    @Override
    public final void initViews() {
        // A note picked for editing fills the form and switches it to update mode.
        if ((this.account = AppConstants.selectedNote) != null) {
            AccountEntity account = this.account;
            // A note keeps its name in the entity's username and its body in its description. A
            // null value leaves the input empty.
            getBinding().titleInput.setText(account != null ? account.getUsername() : null);
            account = this.account;
            getBinding().bodyInput.setText(account != null ? account.getDescription() : null);
            getBinding().submitButton.setText(getString(2131952044));
            getBinding().counterText.setText(getString(2131952047));
        }
    }
}
