package permissions

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher

/**
 * One runtime-permission request: the permissions asked for, the screen asking, the launcher that
 * asks the system, and the callback that gets true (granted) or false. The launcher's result
 * handler reads them back from here.
 */
class PermissionRequest(
    val activity: Activity,
    val permissions: Array<String>,
    val launcher: ActivityResultLauncher<Any?>,
    val callback: Any
) {
    fun launch() {
        launcher.launch(permissions)
    }
}
