/*
 * Opens the system details settings page for the app's own package from any button of the dialog
 * it is set on; owner.activity must be a FragmentActivity or the cast throws.
 */
package app.ads

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import permissions.PermissionRequest

class OpenAppSettingsListener(private val owner: PermissionRequest) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        val activity = owner.activity as FragmentActivity
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
