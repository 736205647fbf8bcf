/*
 * Builds the sign-in screen's binding by checking a fixed set of child views in the inflated
 * layout, then routes taps on four of them to LoginViewClickListener objects that get this
 * activity and a distinct int. fetchAuthPasswords switches the status area to a loading state,
 * then reads the AuthPasswords subcollection of the given Firestore document, with completion and
 * failure sent to listener objects that hold this activity. navigateNext records a signed-in,
 * non-guest session with backup on and a login timestamp before leaving for the next screen.
 * showStatus updates the icon, title and Lottie animation in one call.
 */
package com.dalveria.security.authentication.views.activities

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.loadDrawableRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.DocumentReference
import app.ui.binding.DetailBinding
import app.listeners.LoginCompleteListener
import app.listeners.LoginViewClickListener
import app.listeners.SignInFailureListener

class LoginActivity : BaseActivity<DetailBinding>() {
    /**
     * The layout is inflated with no parent, so it is not attached here. The root is cast to
     * FrameLayout only after the first ten lookups succeed, and a root of another type would throw
     * ClassCastException rather than the NullPointerException below.
     */
    override fun inflateBinding(): DetailBinding {
        val view = layoutInflater.inflate(2131492912, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = 2131296345
        val avatarImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (avatarImage != null) {
            id = 2131296346
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
            if (animationView != null) {
                id = 2131296347
                val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleText != null) {
                    id = 2131296398
                    val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (actionButton != null) {
                        id = 2131296478
                        // This view, and the ones looked up at 51 and 57, are only checked for
                        // presence and are not passed to DetailBinding.
                        if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                            id = 2131296543
                            val emailInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                            if (emailInput != null) {
                                id = 2131296549
                                val passwordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                                if (passwordInput != null) {
                                    id = 2131296588
                                    val subtitleText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (subtitleText != null) {
                                        id = 2131296650
                                        val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (iconImage != null) {
                                            id = 2131296667
                                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                                val root = view as FrameLayout
                                                id = 2131296871
                                                val loadingLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                                if (loadingLayout != null) {
                                                    id = 2131297092
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = 2131297093
                                                        val footerText = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (footerText != null) {
                                                            // root fills two constructor slots, first and tenth.
                                                            return DetailBinding(
                                                                root, avatarImage, animationView, titleText,
                                                                actionButton, emailInput, passwordInput,
                                                                subtitleText, iconImage, root, loadingLayout,
                                                                footerText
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
        // At this point id holds the first id whose lookup returned null. getResourceName gives
        // the "package:type/entry" form and throws Resources.NotFoundException if the id is
        // unknown.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val email = mutableListOf<String>()
    private val paswrods = mutableListOf<String>()
    var userEmail: String? = null
    var userPassword: String? = null

    /**
     * One listener class serves all four views, and the int (0 to 3, with DEFAULT_FLAG being 0) is
     * its only way to tell which view was tapped.
     */
    override fun initViews() {
        binding.subtitleText.setOnClickListener(LoginViewClickListener(this, DEFAULT_FLAG))
        binding.iconImage.setOnClickListener(LoginViewClickListener(this, 1))
        binding.actionButton.setOnClickListener(LoginViewClickListener(this, 2))
        binding.footerText.setOnClickListener(LoginViewClickListener(this, 3))
    }

    override fun setUpObservers() {
    }

   override fun initListeners() {

   }

    /**
     * The status changes before the request because get() is asynchronous and returns at once. An
     * OnCompleteListener runs on success and on failure alike, while the failure listener runs
     * only when the Task fails, so on failure both run.
     */
    fun fetchAuthPasswords(docRef: DocumentReference) {
        showStatus(R.drawable.ic_load_cloud, getString(R.string.loading_data), "cloud.json")

        docRef.collection("AuthPasswords").get()
            .addOnCompleteListener(LoginCompleteListener(this, 0))
            .addOnFailureListener(SignInFailureListener(this, 0))
    }

    /**
     * The session flags are written before navigating so that the next screen sees a signed-in
     * state. The time is in milliseconds since the epoch.
     */
    fun navigateNext() {
        sessionManager.setLoggedIn(true)
        sessionManager.setGuestMode(false)
        sessionManager.setBackupEnabled(true)
        sessionManager.setLastLoginTime(System.currentTimeMillis())

        if (sessionManager.isAuthenticationEnabled()) {
            navigateAndFinish(AuthenticationActivity::class.java)
            // Without this return, the authentication screen would be opened and the dashboard
            // after it.
            return
        }
        navigateAndFinish(DashboardActivity::class.java)
    }

    /**
     * icon is a drawable resource id. The animation string goes to
     * LottieAnimationView.setAnimation(String), which loads that file name from the app's assets,
     * for example "cloud.json" from fetchAuthPasswords.
     */
    fun showStatus(icon: Int, title: String, animation: String) {
        loadDrawableRes(binding.avatarImage, icon)
        binding.titleText.text = title
        binding.animationView.setAnimation(animation)
    }
}
