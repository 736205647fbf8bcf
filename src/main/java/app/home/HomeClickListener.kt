/*
 * Dispatches clicks on the home screen by an action code fixed at construction. Each code opens an
 * activity, asks for camera permission, opens a file picker, or shows a popup or the export
 * dialog. Code 2 builds a popup above the fab and gives its four cards new listeners with codes 6,
 * 8, 7 and 9, so one class serves both the screen and its popup. Camera requests pass a
 * HomeResultCallback to a PermissionRequest, which is stored on the fragment before it launches.
 * The branches that go through DashboardActivity need the fragment to be hosted by it, since the
 * cast throws otherwise.
 */
package app.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.LogoutActivity
import com.dalveria.security.authentication.views.activities.PasswordOptionActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.google.android.material.card.MaterialCardView
import app.ui.binding.SettingsBinding
import permissions.PermissionRequest

class HomeClickListener(
    val fragment: HomeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any code without its own branch, that is anything outside 0 to 11, falls through to the
        // export dialog at the end.
        when (action) {
            0 -> fragment.navigateToActivity(ProActivity::class.java)

            1 -> fragment.navigateToActivity(GuideActivity::class.java)

            2 -> {
                val popupView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.bottom_dialog, null)

                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )

                // The popup is measured before it is shown so its height is known, and UNSPECIFIED
                // lets it take the size its content asks for.
                popupView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )

                val popupHeight = popupView.measuredHeight
                val xOffset = 0
                // showAsDropDown places the popup below the anchor, so moving it up by its own
                // height plus the fab's height puts it above the fab. For example, a 300 px popup
                // and a 56 px fab give an offset of -356.
                val yOffset = -popupHeight - fragment.binding.fabButton.height
                popupWindow.showAsDropDown(fragment.binding.fabButton, xOffset, yOffset)

                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val qrScan = popupView.findViewById<MaterialCardView>(R.id.QrScan)
                val importFile = popupView.findViewById<MaterialCardView>(R.id.importFile)
                val enterKey = popupView.findViewById<MaterialCardView>(R.id.EnterKey)
                val manual = popupView.findViewById<MaterialCardView>(R.id.manual)

                // Each card gets a fresh listener: 6 asks for the camera, 8 opens the file picker,
                // 7 starts manual entry and 9 opens PasswordOptionActivity.
                qrScan.setOnClickListener(HomeClickListener(fragment, 6))
                importFile.setOnClickListener(HomeClickListener(fragment, 8))
                enterKey.setOnClickListener(HomeClickListener(fragment, 7))
                manual.setOnClickListener(HomeClickListener(fragment, 9))

            }

            // Branches 3 and 6 differ only in the callback kind, 2 or 3, and both kinds open
            // ScanQrCodeActivity when permission is granted. permissionRequest is stored before launch
            // because PermissionResultHandler reads the callback and permissions from it.
            3 -> {
                val activity = fragment.requireActivity()
                val permissions = arrayOf(Manifest.permission.CAMERA)
                val callback = HomeResultCallback(fragment, 2)
                val launcher = fragment.pickFileLauncher
                PermissionRequest(activity, permissions, launcher, callback)
                    .also { fragment.permissionRequest = it }
                    .launch()
            }

            4 -> {
                // The shared currentToken is cleared before AddManuallyActivity opens. retryCount
                // is set to 1 here, to 2 before ScanQrCodeActivity in HomeResultCallback, and to 3
                // before PasswordOptionActivity, each time before openActivity.
                AppConstants.currentToken = null
                val activity = fragment.activity as DashboardActivity
                activity.retryCount = 1
                activity.openActivity(AddManuallyActivity::class.java)
            }

            5 -> {
                val isSub = fragment.sessionManager.isSubscription()
                if (isSub) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/*" }
                    fragment.exportFileLauncher.launch(intent)
                } else {
                    fragment.navigateToActivity(ProActivity::class.java)
                }
            }

            6 -> {
                val activity = fragment.requireActivity()
                val permissions = arrayOf(Manifest.permission.CAMERA)
                val callback = HomeResultCallback(fragment, 3)
                val launcher = fragment.pickFileLauncher
                PermissionRequest(activity, permissions, launcher, callback)
                    .also { fragment.permissionRequest = it }
                    .launch()
            }

            7 -> {
                AppConstants.currentToken = null
                val activity2 = fragment.activity as DashboardActivity
                activity2.retryCount = 1
                activity2.openActivity(AddManuallyActivity::class.java)
            }

            8 -> {
                val isSub = fragment.sessionManager.isSubscription()
                if (isSub) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/*" }
                    fragment.exportFileLauncher.launch(intent)
                } else {
                    fragment.navigateToActivity(ProActivity::class.java)
                }
            }

            9 -> {
                val activity = fragment.activity as DashboardActivity
                activity.retryCount = 3
                activity.openActivity(PasswordOptionActivity::class.java)
            }

            10 -> {
                val activity = fragment.activity as DashboardActivity
                activity.retryCount = 3
                activity.openActivity(PasswordOptionActivity::class.java)
            }

            11 -> {
                // Logged-in users go to LogoutActivity, and everyone else goes to WelcomeActivity.
                if (fragment.sessionManager.isLogin()) {
                    fragment.navigateToActivity(LogoutActivity::class.java)
                } else {
                    fragment.navigateToActivity(WelcomeActivity::class.java)
                }
            }

            else -> {
                // mode is set before the dialog is shown, so it is already in place when the
                // dialog reads it.
                fragment.mode = "mu"
                fragment.showExportDialog()
            }
        }
    }
}
