/*
 * Shows the signed-in user's account summary and starts the view model's logout. Names, e-mail and
 * a password count come from sessionManager.prefs, and the account document is fetched from
 * Firestore when a user id is stored. The view model's logoutResult and errorLiveData are observed
 * and passed to TextUpdateCallback with 0 and 1 respectively. The binding is built by the same
 * ordered view lookup used by the other screens and throws on the first missing view.
 */
package com.dalveria.security.authentication.views.activities

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.formatEmail
import com.dalveria.security.authentication.viewmodels.viewmodel.LogoutViewModel
import app.ui.binding.InfoBinding
import app.click.ClickDispatcher
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.listeners.FirebaseCompleteListener
import app.listeners.LiveDataObserverWrapper
import app.listeners.TextUpdateCallback

class LogoutActivity : BaseActivity<InfoBinding>() {
    override fun inflateBinding(): InfoBinding {
        val view = layoutInflater.inflate(2131492913, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = 2131296307
        val emailText = ViewBindings.findChildViewById<TextView>(view, id)
        if (emailText != null) {
            id = 2131296461
            val detailText = ViewBindings.findChildViewById<TextView>(view, id)
            if (detailText != null) {
                id = 2131296576
                val displayEmailText = ViewBindings.findChildViewById<TextView>(view, id)
                if (displayEmailText != null) {
                    id = 2131296650
                    val backImage = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (backImage != null) {
                        val root = view as LinearLayout
                        id = 2131296786
                        val userNameText = ViewBindings.findChildViewById<TextView>(view, id)
                        if (userNameText != null) {
                            id = 2131296814
                            val passwordCountText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (passwordCountText != null) {
                                id = 2131296815
                                val summaryText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (summaryText != null) {
                                    id = 2131297092
                                    // This view is only required to exist and is not kept in
                                    // InfoBinding.
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        return InfoBinding(
                                            root, emailText, detailText, displayEmailText, backImage,
                                            userNameText, passwordCountText, summaryText
                                        )
                                    }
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

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so first access must come from a single
     * thread, here the main thread. Koin resolves the view model on that first access.
     */
    private val viewModel: LogoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LogoutViewModel>()
    }

    override fun initViews() {
        binding.backImage.setOnClickListener(ClickDispatcher(this, 9))

    }

    /**
     * The document key is the stored user id under "account", and no request is made when it is
     * null. logoutUser runs in viewModelScope, so it is cancelled if the view model is cleared,
     * not when this activity is.
     */
    override fun setUpObservers() {
        val userEmail = sessionManager.getUserId()
        if (userEmail != null) {
            firestore.collection("account").document(userEmail)
                .get()
                .addOnCompleteListener(FirebaseCompleteListener(this, 5))
        }
        viewModel.viewModelScope.launch {
            viewModel.logoutUser()
        }
        binding.displayEmailText.text = sessionManager.prefs.getString("email", "")?.formatEmail()
        // User name is the part of the e-mail before "@", first letter upper-cased
        binding.userNameText.text = sessionManager.prefs.getString("email", "")
            ?.substringBefore("@")
            ?.replaceFirstChar { it.uppercase() }

        binding.emailText.text = sessionManager.prefs.getString("email", "")

        // The stored count is shown as text without parsing: "12" shows "12", while an absent or
        // empty value shows "0".
        val countProvider = sessionManager.prefs.getString("paswrodSize", "")
        if (!countProvider.isNullOrEmpty() && countProvider.length>0) {
            binding.passwordCountText.text = sessionManager.prefs.getString("paswrodSize", "")
        } else {
            binding.passwordCountText.text = "0"
        }

    }


   /**
    * Passing this as the LifecycleOwner means values are delivered only while the activity is at
    * least started, and the observers are removed on destroy.
    */
   override fun initListeners() {
        viewModel.logoutResult.observe(this, LiveDataObserverWrapper(TextUpdateCallback(this, 0), 2))

        viewModel.errorLiveData.observe(this, LiveDataObserverWrapper(TextUpdateCallback(this, 1), 2))

    }
}
