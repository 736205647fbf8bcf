/*
 * Dispatches a tap on one settings row, chosen by the actionId fixed at construction, to
 * navigation, a web link, a dialog, a background reload, a sync or a share sheet. Every branch
 * works through the SettingsFragment it holds, so the fragment must be attached, because
 * requireContext and requireActivity throw otherwise. Premium-only actions check the session first
 * and send free users to ProActivity instead.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.LanguageActivity
import com.dalveria.security.authentication.views.activities.LogoutActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.SupportActivity
import com.dalveria.security.authentication.views.activities.UpdatePinActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.android.material.card.MaterialCardView
import app.listeners.ActionClickListener
import app.listeners.CancelButtonListener
import app.ui.binding.DeleteDialogBinding
import app.ui.binding.ExportDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsClickListener(private val fragment: SettingsFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // The origin is stored in the global AppConstants before navigating, so it is
                // already set when LanguageActivity starts.
                AppConstants.openedFrom = "setting"
                fragment.navigateToActivity(LanguageActivity::class.java)
            }
            1 -> {
                fragment.navigateToActivity(SupportActivity::class.java)
            }
            2 -> {
                fragment.navigateToActivity(GuideActivity::class.java)
            }
            3 -> fragment.navigateToActivity(WelcomeActivity::class.java)
            // Cases 4 to 6 open links taken from string resources through the fragment's openLink.
            4 -> fragment.openLink(fragment.resources.getString(R.string.privacy))
            5 -> fragment.openLink(fragment.resources.getString(R.string.s_l_terms))
            6 -> fragment.openLink(fragment.resources.getString(R.string.app_description))
            7 -> {
                // This builds the delete confirmation: a dialog with no title and a transparent
                // window background, so only the inflated layout shows. Confirm hands the dialog
                // and fragment to ActionClickListener with code 3, and cancel goes to
                // CancelButtonListener with code 9.
                val dialog = Dialog(fragment.requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dBinding = DeleteDialogBinding.inflate(fragment.layoutInflater)
                dialog.setContentView(dBinding.root)
                dBinding.cancelButton.setOnClickListener(CancelButtonListener(dialog, 9))
                dBinding.confirmButton.setOnClickListener(ActionClickListener(3, dialog, fragment))
                dialog.show()
            }
            // The reload runs in a new scope created here on the Default dispatcher. That
            // coroutine's own scope is passed in, so loadSettings starts the fetch as its child.
            8 -> CoroutineScope(Dispatchers.Default).launch {
                loadSettings(
                    this,
                    fragment
                )
            }
            9 -> {
                // A logged-in user gets a sync only if sync is enabled and the host is
                // DashboardActivity; otherwise the tap does nothing. Logged-out users go to
                // WelcomeActivity.
                if (fragment.sessionManager.isLoggedIn()) {
                    if (fragment.sessionManager.isSyncEnabled()) {
                        if (fragment.activity is DashboardActivity) {
                            (fragment.activity as DashboardActivity).syncAll()
                        }
                    }
                } else {
                    fragment.startActivity(Intent(fragment.activity, WelcomeActivity::class.java))
                }
            }
            10 -> {
                // The same login check chooses between the logout screen and the welcome screen.
                if (fragment.sessionManager.isLoggedIn()) {
                    fragment.startActivity(Intent(fragment.activity, LogoutActivity::class.java))
                } else {
                    fragment.startActivity(Intent(fragment.activity, WelcomeActivity::class.java))
                }
            }
            11 -> fragment.navigateToActivity(ProActivity::class.java)
            12 -> fragment.navigateToActivity(UpdatePinActivity::class.java)
            13 -> {
                if (fragment.sessionManager.isPremium()) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("application/*")
                    fragment.filePickerLauncher.launch(intent)
                } else {
                    fragment.navigateToActivity(ProActivity::class.java)
                }
            }
            14 -> {
                val dialog = Dialog(fragment.requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dBinding =
                    ExportDialogBinding.inflate(fragment.layoutInflater)
                // The root is cast to MaterialCardView, and the cast throws if the export layout's
                // root is another view type.
                dialog.setContentView(dBinding.root as MaterialCardView)

                // Both export buttons share the same binding and dialog, so they read the same
                // password field.
                dBinding.cancelButton.setOnClickListener(CancelButtonListener(dialog, 10))

                // Share is 0 and save is 1, matching the actionId values of
                // SettingsExportClickListener.
                dBinding.shareButton.setOnClickListener(SettingsExportClickListener(fragment, dBinding, dialog, 0))
                dBinding.saveButton.setOnClickListener(SettingsExportClickListener(fragment, dBinding, dialog, 1))
                dialog.show()
            }
            // The store page is built from the running app's package name, so it follows whatever
            // id the app is installed under.
            15 -> fragment.openLink("https://play.google.com/store/apps/details?id=" + fragment.requireActivity().applicationContext.packageName)
            else -> {
                // Any other actionId shares a plain-text recommendation with the store link
                // through the system chooser.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.setType("text/plain")
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.share_with))
                val shareBody = "I'm recommended this App to you\n\nIt is an amazing App for Authentication\n\n\nhttps://play.google.com/store/apps/details?id=" +
                        fragment.requireActivity().applicationContext.packageName
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                fragment.startActivity(Intent.createChooser(sendIntent, "Share With"))
            }
        }
    }
}
