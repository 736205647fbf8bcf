/*
 * Completion callback that does nothing, for callers that need an OnCompleteListener but ignore
 * results.
 */
package app.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DashboardNoOpCompleteListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // The task result is ignored.
    }

}
