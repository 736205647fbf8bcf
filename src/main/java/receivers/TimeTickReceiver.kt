package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalveria.security.authentication.views.activities.DashboardActivity

/** Once a minute (kind 4: the dashboard) the minutes since the last sync are worked out again. */
class TimeTickReceiver(private val owner: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_TIME_TICK) {
            (owner as DashboardActivity).updateElapsedMinutes()
        }
    }
}
