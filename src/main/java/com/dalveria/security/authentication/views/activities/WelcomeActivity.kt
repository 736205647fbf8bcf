/*
 * Shows the welcome screen and signs the user in with Google and Firebase, then stores the account
 * in Firestore. inflateBinding checks every required view, initViews gives the login, Google and
 * skip cards a WelcomeClickListener with codes 1, 2 and 0, and setUpObservers builds the Google
 * sign-in client. onActivityResult exchanges the returned Google ID token for a Firebase
 * credential and hands the outcome to listener objects. saveUserData merges the user into
 * account/<uid>, loadAuthPasswords reads that account's AuthPasswords subcollection, and
 * navigateNext records the session and moves on. The shared isResumed flag, true between onStart
 * and onStop, makes each of these steps do nothing while the screen is stopped.
 */
package com.dalveria.security.authentication.views.activities

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.listeners.AuthCompleteListener
import app.listeners.WelcomeClickListener
import app.listeners.WelcomeFailureListener
import app.listeners.WelcomeLoginCompleteListener
import app.ui.binding.WelcomeBinding
import com.airbnb.lottie.LottieAnimationView
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.loadDrawableRes
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.models.SignUpModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions

class WelcomeActivity : BaseActivity<WelcomeBinding>() {

    /**
     * Null until setUpObservers runs; reading mGoogleSignInClient before then throws through its
     * !!.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Compared with the requestCode in onActivityResult to pick out the Google sign-in result.
     */
    val signInRequestCode = 1
    /**
     * userName and userEmail go into the SignUpModel in saveUserData and may still be null there.
     */
    var userName: String? = null
    var userEmail: String? = null
    /**
     * Despite its name, this is set in onStart and cleared in onStop, so it tracks whether the
     * screen is started rather than resumed.
     */
    private var isResumed = false

    override fun inflateBinding(): WelcomeBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_welcome, null, false)
        // Same pattern as the other screens: missingId names the view being checked, so the
        // exception reports the first missing one.
        var missingId = R.id.animIcon
        val animIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.animIcon)
        if (animIcon != null) {
            missingId = R.id.animLottie
            val animLottie: LottieAnimationView? = ViewBindings.findChildViewById(view, R.id.animLottie)
            if (animLottie != null) {
                missingId = R.id.animText
                val animText: TextView? = ViewBindings.findChildViewById(view, R.id.animText)
                if (animText != null) {
                    missingId = R.id.cardGoogle
                    val cardGoogle: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.cardGoogle)
                    if (cardGoogle != null) {
                        missingId = R.id.cardLogin
                        val cardLogin: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.cardLogin)
                        if (cardLogin != null) {
                            missingId = R.id.cardSkip
                            val cardSkip: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.cardSkip)
                            if (cardSkip != null) {
                                missingId = R.id.imgCloud
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgCloud) != null) {
                                    missingId = R.id.imgGoogle
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgGoogle) != null) {
                                        missingId = R.id.imgLogo
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgLogo) != null) {
                                            // The cast throws ClassCastException if the layout
                                            // root is not a FrameLayout.
                                            val root = view as FrameLayout
                                            missingId = R.id.layoutLoading
                                            val layoutLoading: FrameLayout? =
                                                ViewBindings.findChildViewById(view, R.id.layoutLoading)
                                            if (layoutLoading != null) {
                                                missingId = R.id.txtWelcome
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.txtWelcome) != null) {
                                                    missingId = R.id.txtDescription
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.txtDescription) != null) {
                                                        missingId = R.id.txtNote
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.txtNote) != null) {
                                                            missingId = R.id.txtTitle
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle) != null) {
                                                                // root fills both the first and the eighth argument.
                                                                // imgCloud, imgGoogle, imgLogo and the four text
                                                                // views are only checked for presence and are not
                                                                // passed in.
                                                                return WelcomeBinding(
                                                                    root, animIcon, animLottie, animText, cardGoogle,
                                                                    cardLogin, cardSkip, root, layoutLoading
                                                                )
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        binding.cardLogin.setOnClickListener(WelcomeClickListener(this, 1))
        binding.cardGoogle.setOnClickListener(WelcomeClickListener(this, 2))
        binding.cardSkip.setOnClickListener(WelcomeClickListener(this, 0))
    }

    override fun initListeners() {}

    override fun setUpObservers() {
        // requestIdToken makes the signed-in account carry an ID token for this web client id,
        // which onActivityResult needs for the Firebase credential; requestEmail adds the email
        // address.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    fun showLoadingMessage(resId: Int, text: String) {
        // Late callbacks can arrive after the screen has stopped or is finishing, so they leave
        // the views untouched.
        if (!isResumed || isFinishing || isDestroyed) return

        binding.animIcon.loadDrawableRes(resId)
        binding.animText.text = text
        // Lottie loads cloud.json by name from the app's assets.
        binding.animLottie.setAnimation("cloud.json")
    }

    fun navigateNext() {
        // When stopped, this returns before touching the session, so nothing is recorded and no
        // screen opens.
        if (!isResumed) return
        sessionManager.setLoggedIn(true)
        sessionManager.setBackupEnabled(true)
        sessionManager.setGuestMode(false)
        // The login time is stored as milliseconds since the epoch.
        sessionManager.setLastLoginTime(System.currentTimeMillis());
        // With app lock on, the user goes to AuthenticationActivity first; otherwise straight to
        // DashboardActivity.
        if (sessionManager.isAppLockEnabled()){
            navigateAndFinish(AuthenticationActivity::class.java)
        }else{
            navigateAndFinish(DashboardActivity::class.java)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == signInRequestCode) {
            // A failed or cancelled sign-in gives a failed task, and getResult then throws the
            // ApiException caught below.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // Only the Google ID token is used; the access token argument is null.
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)

                // The complete listener is tied to this activity, so Play services drop it when
                // the activity stops; the failure listener has no such scope.
                firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, WelcomeLoginCompleteListener(this, 0))
                    .addOnFailureListener(WelcomeFailureListener(this, 1))

            } catch (e: ApiException) {
                // The failure is always logged, but the toast appears only while the screen is
                // started.
                Log.e(AlertMessageDialog.TAG, "Google Sign-In failed: ${e.message}", e)
                if (isResumed) {
                    showToastFromActivity("Login Failed: ${e.message}",this@WelcomeActivity )
                }
            }
        }
    }

    fun saveUserData() {
        if (!isResumed) return

        // Without a signed-in Firebase user there is no document to write to, so the method stops
        // after the toast.
        val uid = firebaseAuth.currentUser?.uid
            ?: run {
                if (isResumed) {
                    showToastFromActivity("Failed to get user UID.",this@WelcomeActivity)
                }
                return
            }

        // The document id is the uid, so accountRef.id equals uid and is stored as the model's id.
        val accountRef = firestore.collection("account").document(uid)
        val signUpModel =
            SignUpModel(userName, userEmail, id = accountRef.id)

        // SetOptions.merge keeps fields already in the document that the model does not set.
        accountRef.set(signUpModel, SetOptions.merge())
            .addOnCompleteListener(AuthCompleteListener(this, accountRef, uid, 0))
            .addOnFailureListener(WelcomeFailureListener(this, 3))
    }

    /**
     * Shows the verifying message first, then reads every document in the account's AuthPasswords
     * subcollection.
     */
    fun loadAuthPasswords(accountRef: DocumentReference) {
        if (!isResumed) return
        val message = getString(R.string.txtVerifyingDetails)
        showLoadingMessage(R.drawable.ic_password_verify, message)

        accountRef.collection("AuthPasswords").get()
            .addOnCompleteListener(WelcomeLoginCompleteListener(this, 1))
            .addOnFailureListener(WelcomeFailureListener(this, 0))
    }

    override fun onStart() {
        super.onStart()
        isResumed = true
        // While this flag is true, every start runs the base class's back handling to leave the
        // welcome screen at once.
        if (AppConstants.closeWelcomeScreen == true){
            super.onBackPressed()
        }

    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag here makes the sign-in, save and navigation steps skip any callback
        // that arrives while the screen is hidden.
        isResumed = false
    }

    // The listeners' names: the Google sign-in client, and whether a sign-in result is still wanted.
    val mGoogleSignInClient: GoogleSignInClient get() = googleSignInClient!!
    val signInPending: Boolean get() = isResumed

    companion object {
        const val defaultCode = 0
    }
}
