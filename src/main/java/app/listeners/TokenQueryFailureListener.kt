package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.google.android.gms.tasks.OnFailureListener

/** A failed cloud lookup during sync (kind 0: the removed-token lookup) is reported on the dashboard. */
class TokenQueryFailureListener(private val activity: DashboardActivity, private val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        activity.handleSyncFailure(exception)
    }
}
