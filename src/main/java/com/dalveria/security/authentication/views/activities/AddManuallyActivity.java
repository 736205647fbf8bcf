/*
 * Shows a form for adding or editing an OTP token: label, secret, issuer, digit count, period,
 * type and hash algorithm. inflateBinding builds a ProfileFormBinding, throwing on the first
 * required child view the layout lacks. initViews fills the two spinners from otpTypes and
 * algorithms and attaches selection listeners. When AppConstants.selectedToken is set, initViews
 * first stores it in token, copies its values into the inputs and maps its type and algorithm to
 * spinner positions. Clicks on photoImage and saveButton go to AddManuallyClickListener, while
 * avatarImage opens an image picker whose successful result onActivityResult passes to a
 * LoadIntentImageJob coroutine.
 */
package com.dalveria.security.authentication.views.activities;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.dalveria.security.authentication.base.BaseActivity;
import com.dalveria.security.authentication.general.AppConstants;
import com.dalveria.security.authentication.token_data.AuthToken;
import com.dalveria.security.authentication.token_data.OtpTokenType;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ProfileFormBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.listeners.AddManuallyClickListener;
import app.listeners.AddManuallyOptionCallback;
import app.listeners.LoadIntentImageJob;

import app.ads.SpinnerSelectionListener;

public final class AddManuallyActivity extends BaseActivity<ProfileFormBinding> {
    public static final int DEFAULT_STATE;
    public String pendingLabel;
    public String pendingSecret;
    public Uri iconUri;
    /**
     * The token being edited, taken from AppConstants.selectedToken in initViews; it stays null
     * when adding a new one.
     */
    public AuthToken token;
    /**
     * initViews relies on this order: it selects position 1 for an HOTP token and position 0 for
     * anything else, so TOTP must stay first.
     */
    public final String[] otpTypes = {"TOTP", "HOTP"};
    /**
     * initViews maps SHA1, SHA256 and SHA512 to positions 0, 1 and 2 and every other value to 3,
     * so MD5 must stay last.
     */
    public final String[] algorithms = {"SHA1", "SHA256", "SHA512", "MD5"};

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void initListeners() {
        // Both clicks go to one listener class and are told apart by the second argument: 0 for
        // photoImage and 1 for saveButton.
        getBinding().photoImage.setOnClickListener(new AddManuallyClickListener(this, 0));
        getBinding().saveButton.setOnClickListener(new AddManuallyClickListener(this, 1));
        // The icon opens the image picker; onActivityResult takes the picked image.
        getBinding().avatarImage.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
    }

    /**
     * Nothing on this screen observes view model data.
     */
    @Override
    public final void setUpObservers() {}

    @Override
    public final ProfileFormBinding inflateBinding() {
        // The view is inflated detached, with no parent. id records each ID before its lookup, so
        // the throw after the block can name the absent view.
        View view = getLayoutInflater().inflate(2131492896, null, false);
        int id;
        // Stops at the first view the layout is missing and reports its ID.
        missingId: {
            id = 2131296391;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }
            id = 2131296497;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = 2131296542;
            TextInputEditText etDigits = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etDigits == null) {
                break missingId;
            }
            id = 2131296545;
            TextInputEditText etIssuer = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etIssuer == null) {
                break missingId;
            }
            id = 2131296547;
            TextInputEditText etLabel = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etLabel == null) {
                break missingId;
            }
            id = 2131296550;
            TextInputEditText etPeriod = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etPeriod == null) {
                break missingId;
            }
            id = 2131296551;
            // This input is only checked for presence and is not handed to the binding.
            if ((TextInputEditText) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296553;
            TextInputEditText etSecret = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etSecret == null) {
                break missingId;
            }
            id = 2131296650;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = 2131296676;
            CircleImageView ivIcon = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = 2131296679;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The inflated root becomes the binding root, so the layout's top element must be a
            // LinearLayout or this cast throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) view;
            id = 2131296856;
            TextInputLayout optionInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (optionInputLayout == null) {
                break missingId;
            }
            id = 2131296858;
            TextInputLayout secondOptionInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (secondOptionInputLayout == null) {
                break missingId;
            }
            id = 2131296964;
            Spinner spinnerAlgorithm = (Spinner) ViewBindings.findChildViewById(view, id);
            if (spinnerAlgorithm == null) {
                break missingId;
            }
            id = 2131296965;
            Spinner spinnerType = (Spinner) ViewBindings.findChildViewById(view, id);
            if (spinnerType == null) {
                break missingId;
            }
            id = 2131297092;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the arguments must follow
            // ProfileFormBinding's constructor order.
            return new ProfileFormBinding(rootLayout, btnSave, inputLayout, etDigits,
                    etIssuer, etLabel, etPeriod, etSecret, ivBack,
                    ivIcon, optionInputLayout, secondOptionInputLayout, spinnerAlgorithm,
                    spinnerType, tvTitle);
        }
        // Reached only through a break; getResourceName turns the first missing ID into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data is handled in a coroutine on the activity's lifecycle scope.
        if (resultCode == RESULT_OK) {
            // Any other result code, such as RESULT_CANCELED when the picker is dismissed, is
            // ignored. Because the job runs on the lifecycle scope, it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadIntentImageJob(this, data, null));
        }
    }

    @Override
    public final void initViews() {
        // The closed spinner draws each item with this app layout, while the open list uses the
        // platform's dropdown item layout.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, 2131493047, this.otpTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().stateSpinner.setAdapter(typeAdapter);
        ArrayAdapter<String> algorithmAdapter = new ArrayAdapter<>(this, 2131493047, algorithms);
        algorithmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().countrySpinner.setAdapter(algorithmAdapter);
        // A token picked for editing fills the form and switches it to update mode.
        if ((this.token = AppConstants.selectedToken) != null) {
            // Edit mode replaces the title and the save label with fixed English texts.
            getBinding().statusText.setText("Update Password");
            getBinding().saveButton.setText("Update");
            AuthToken token = this.token;
            if (token != null) {
                // phoneInput, cityInput and emailInput receive the token's label, secret and
                // issuer in that order.
                getBinding().phoneInput.setText(token.getLabel());
                getBinding().cityInput.setText(token.getSecret());
                getBinding().emailInput.setText(token.getIssuer());
                // Digits and period are shown as decimal text; for example, a digits value of 6
                // becomes "6".
                getBinding().nameInput.setText(String.valueOf(token.getDigits()));
                getBinding().addressInput.setText(String.valueOf(token.getPeriod()));
                AuthToken currentToken = this.token;
                OtpTokenType tokenType;
                // A null type or TOTP selects position 0; only HOTP selects position 1.
                if (currentToken != null && (tokenType = currentToken.getTokenType()) != null && tokenType == OtpTokenType.HOTP) {
                    getBinding().stateSpinner.setSelection(1);
                } else {
                    getBinding().stateSpinner.setSelection(0);
                }
                currentToken = this.token;
                // Matching ignores case, so "sha256" selects position 1. A null algorithm matches
                // none of the three names and ends at position 3, as "MD5" does.
                if (StringsKt.equals(currentToken != null ? currentToken.getAlgorithm() : null, "SHA1", true)) {
                    getBinding().countrySpinner.setSelection(0);
                } else {
                    currentToken = this.token;
                    if (StringsKt.equals(currentToken != null ? currentToken.getAlgorithm() : null, "SHA256", true)) {
                        getBinding().countrySpinner.setSelection(1);
                    } else {
                        currentToken = this.token;
                        if (StringsKt.equals(currentToken != null ? currentToken.getAlgorithm() : null, "SHA512", true)) {
                            getBinding().countrySpinner.setSelection(2);
                        } else {
                            getBinding().countrySpinner.setSelection(3);
                        }
                    }
                }
            }
        }
        // The selection listeners are set after the initial setSelection calls. Each wraps an
        // AddManuallyOptionCallback: 0 for stateSpinner and 1 for countrySpinner.
        getBinding().stateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, new AddManuallyOptionCallback(this, 0)));
        getBinding().countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, new AddManuallyOptionCallback(this, 1)));
    }
}
