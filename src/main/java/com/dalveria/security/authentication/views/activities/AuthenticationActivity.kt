/*
 * Passcode screen that either creates a PIN or checks one, chosen by the "isLock" preference.
 * setUpObservers sends the user to RecoveryActivity when a PIN exists without a recovery question.
 * It also sets the hint and the top layout's visibility, and starts the biometric prompt when
 * biometric login, the lock and a subscription are all on. The entered digits collect in
 * enteredPin. verifyPin compares them with the saved "pin", or in create mode saves them and moves
 * on to recovery setup. The biometric prompt is only used on API 28 and up.
 */
package com.dalveria.security.authentication.views.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.CancellationSignal
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.ads.DialogClickListener
import app.listeners.AuthClickListener
import app.listeners.BiometricAuthCallback
import app.listeners.BiometricPromptSetup
import app.ui.MultiEventHandler
import app.ui.binding.PasscodeBinding
import app.ui.listeners.CheckedChangeListener
import biometric.BiometricAuthCallbackFactory
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.adapters.IOSPasscodeAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.nirigo.mobile.view.passcode.PasscodeIndicator
import com.nirigo.mobile.view.passcode.PasscodeView
import passcode.ShakeAnimationListener

@Suppress("DEPRECATION")
class AuthenticationActivity : BaseActivity<PasscodeBinding>() {

    /**
     * Replaced by an empty builder after a wrong attempt, so the next try starts with no digits.
     */
    var enteredPin = StringBuilder()
    /**
     * Created only where BiometricPrompt exists (API 28 and up); when it is null, startBiometric
     * shows nothing.
     */
    val biometricCallback: BiometricAuthCallback? =
        if (SDK_INT >= Build.VERSION_CODES.P) BiometricAuthCallback(this) else null

    override fun initViews() {
        // Each listener gets this activity and a number that the listener class uses to choose its
        // action.
        binding.passcodeView.setOnItemClickListener(MultiEventHandler(this, 4))
        binding.nextButton.setOnClickListener(AuthClickListener(this, 1))
        binding.biometricSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        binding.bottomLayout.setOnClickListener(AuthClickListener(this, 0))
    }

    override fun initListeners() {}

    /**
     * A missing required view ends in an exception. id is updated before each lookup, so the
     * message names the first view that was not found.
     */
    override fun inflateBinding(): PasscodeBinding {
        val view = layoutInflater.inflate(2131492899, null, false)
        var id = 2131296394
        val nextButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131296394)
        if (nextButton != null) {
            id = 2131296575
            val topLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296575)
            if (topLayout != null) {
                id = 2131296693
                val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296693)
                if (bottomLayout != null) {
                    val root = view as LinearLayout
                    id = 2131296847
                    val passcodeIndicator =
                        ViewBindings.findChildViewById<PasscodeIndicator>(view, 2131296847)
                    if (passcodeIndicator != null) {
                        id = 2131296848
                        val passcodeView = ViewBindings.findChildViewById<PasscodeView>(view, 2131296848)
                        if (passcodeView != null) {
                            id = 2131296992
                            val biometricSwitch =
                                ViewBindings.findChildViewById<MaterialSwitch>(view, 2131296992)
                            if (biometricSwitch != null) {
                                id = 2131297086
                                val hintText = ViewBindings.findChildViewById<TextView>(view, 2131297086)
                                if (hintText != null) {
                                    return PasscodeBinding(
                                        root,
                                        nextButton,
                                        topLayout,
                                        bottomLayout,
                                        passcodeIndicator,
                                        passcodeView,
                                        biometricSwitch,
                                        hintText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the switch matches the stored biometric flag after the
        // user returns from other screens.
        val isEnabled = sessionManager.isAuth()
        binding.biometricSwitch.isChecked = isEnabled
    }

    override fun setUpObservers() {
        val savedPin = sessionManager.preferences.getString("pin", null)
        // With a saved PIN but no recovery question, this screen is replaced by recovery setup in
        // create mode (recoveryEditMode false).
        if (!savedPin.isNullOrEmpty()) {
            val recoveryUser = sessionManager.getRecovery()
            if (recoveryUser?.question == null) {
                AppConstants.recoveryEditMode = false
                startActivity(Intent(this, RecoveryActivity::class.java))
                finish()
            }
        }
        // Hides the top layout when there is no fingerprint hardware, or when biometric login and
        // a subscription are both on. The branch at the end of this method can override this.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            if (sessionManager.isAuth() && sessionManager.isSubscription()) {
                hide(binding.topLayout)
            } else {
                show(binding.topLayout)
            }
        } else {
            hide(binding.topLayout)
        }
        // In lock mode the bottom layout is shown with a resource hint; otherwise the hint asks
        // the user to create a PIN.
        if (sessionManager.preferences.getBoolean("isLock", false)) {
            show(binding.bottomLayout)
            val bottomNote = getString(2131951743)
            binding.hintText.text = bottomNote
        } else {
            binding.hintText.text = "Create Your Pin"
        }
        // The prompt starts only when biometric login is on, a PIN lock exists and a subscription
        // is active. Otherwise, with fingerprint hardware and biometric login off, the top layout
        // is shown and animated in.
        if (sessionManager.isAuth() && sessionManager.preferences
                .getBoolean("isLock", false) && sessionManager.isSubscription()
        ) {
            startBiometric()
        } else if (!sessionManager.isAuth() && packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            show(binding.topLayout)
            val animation = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom)
            binding.topLayout.animation = animation
        } else {
            hide(binding.topLayout)
        }
        val adapter = IOSPasscodeAdapter(this)
        binding.passcodeView.setAdapter(adapter)
    }

    fun verifyPin() {
        if (sessionManager.preferences.getBoolean("isLock", false)) {
            // A missing saved PIN (null) never equals the entered text, so that case counts as a
            // wrong passcode.
            if (enteredPin.toString() == sessionManager.preferences
                    .getString("pin", null)
            ) {
                navigateAndFinish(DashboardActivity::class.java)
            } else {
                enteredPin = StringBuilder()
                val indicator = binding.passcodeIndicator
                // Lazily create the error animation and play it on the indicator
                if (indicator.f == null) {
                    indicator.f = AnimationUtils.loadAnimation(indicator.context, indicator.e)
                    indicator.f.setAnimationListener(ShakeAnimationListener(indicator))
                }
                indicator.startAnimation(indicator.f)
                Toast.makeText(this, "Wrong passcode", Toast.LENGTH_LONG).show()
            }
        } else {
            // Create mode sets isLock and saves the PIN, so the next visit checks the PIN instead
            // of creating one. Recovery setup then follows in create mode.
            AppConstants.recoveryEditMode = false
            sessionManager.preferences.edit().putBoolean("isLock", true).apply()
            sessionManager.setPin(enteredPin.toString())
            startActivity(Intent(this, RecoveryActivity::class.java))
            finish()
        }
    }

    /**
     * The prompt is built and shown only on API 28 and up; below that, or when biometricCallback
     * is null, the method does nothing.
     */
    fun startBiometric() {
        var promptBuilder: BiometricPrompt? = null
        if (SDK_INT >= Build.VERSION_CODES.P) {
            BiometricPromptSetup.prepare()
            promptBuilder =
                BiometricAuthCallbackFactory.withNegativeButton(
                    BiometricAuthCallbackFactory.configure(BiometricAuthCallbackFactory.createBuilder(this)),
                    mainExecutor,

                    DialogClickListener(2)
                ).build()
        }
        biometricCallback?.let {
            if (SDK_INT >= Build.VERSION_CODES.P) {
                // A new CancellationSignal is passed and not kept, so nothing in this class
                // cancels the prompt.
                promptBuilder?.authenticate(
                    CancellationSignal(),
                    mainExecutor, BiometricAuthCallbackFactory.toAuthenticationCallback(
                        it
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Starting value of sharedState.
         */
        const val UNSET_VALUE: Int = 0;

        /** Read by the fingerprint prompt's cancel button (DialogClickListener kind 2). */
        @JvmField
        var sharedState: Int = UNSET_VALUE
    }
}
