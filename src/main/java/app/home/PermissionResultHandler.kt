/*
 * Handles activity results for the home screen by a kind code. Kind 0 reads a permission result
 * map and reports grant or denial to the callback stored in fragment.permissionRequest. When a
 * permission is denied and no rationale can be shown, it sends the user to Settings instead. Kind
 * 1 calls the adapter on an OK result, and other kinds import tokens from a picked JSON file into
 * the view model and reload the list.
 */
package app.home

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalveria.security.authentication.general.copyUriToTempFile
import com.dalveria.security.authentication.general.parseJsonList
import com.dalveria.security.authentication.general.readStreamToString
import com.dalveria.security.authentication.general.showAlertFromFragment
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ads.DialogClickListener
import app.ads.OpenAppSettingsListener

class PermissionResultHandler(
    val fragment: HomeFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val permissionsResult = result as Map<*, *>
                // If permissionRequest is null, the result is dropped. HomeClickListener sets it before
                // each launch.
                val request = fragment.permissionRequest
                if (request != null) {
                    // An empty map is taken as granted. Otherwise the first entry whose value is
                    // false decides the outcome and ends the loop, and if every entry is true the
                    // callback gets true.
                    val granted = permissionsResult.isEmpty()
                    val callback = request.callback as (Boolean) -> Unit
                    if (granted) {
                        callback.invoke(true)
                    } else {
                        for (entry in permissionsResult.entries) {
                            if (!(entry.value as Boolean)) {
                                val permission = request.permissions[0]
                                val activity = request.activity
                                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                                val permissionGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                                // No rationale and no grant is treated as a permanent denial. The
                                // Settings dialog is shown and the callback is not called at all,
                                // while a denial that can still show a rationale calls back false.
                                if (!shouldShowRationale && !permissionGranted) {
                                    MaterialAlertDialogBuilder(activity)
                                        .setTitle("Permission Required")
                                        .setMessage("Some permissions are permanently denied. Please allow them from Settings.")
                                        .setPositiveButton("Settings", OpenAppSettingsListener(request))
                                        .setNegativeButton("Cancel", DialogClickListener(1))
                                        .show()
                                } else {
                                    callback.invoke(false)
                                }
                                return
                            }
                        }
                        callback.invoke(true)
                    }
                }
            }

            1 -> {
                val activityResult = result as ActivityResult
                // Any result code other than RESULT_OK, such as a cancel, leaves the list as it
                // is.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.adapter?.c()
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data
                    // A missing data Uri is ignored without any message.
                    if (uri != null) {
                        try {
                            val tempFile = copyUriToTempFile(fragment, fragment.requireContext(), uri)
                            val json = readStreamToString(fragment, tempFile.inputStream())
                            for (token in parseJsonList(json)) {
                                // Each token's id is set to 0 before insertion, so ids carried in
                                // the file never reach insertToken.
                                token.id = 0L
                                fragment.viewModel.insertToken(token)
                            }
                            fragment.viewModel.loadTokens()
                        } catch (e: Exception) {
                            // Any failure in copying, reading, parsing or inserting shows one
                            // alert and skips the reload. Tokens inserted before the failure are
                            // not removed here.
                            e.printStackTrace()
                            showAlertFromFragment(fragment, "Invalid File!")
                        }
                    }
                }
            }
        }
    }
}
