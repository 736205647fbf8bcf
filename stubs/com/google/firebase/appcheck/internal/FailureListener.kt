// Stands for the minified failure listener com.google.firebase.appcheck.internal.b_2(target, kind):
// a cloud-store task failed. It logs the failure and tells the user on the screen that asked
// (target is the activity or fragment of that screen; kind names the caller: 2 add guide,
// 3 change icon, 5 guide list, 6 settings log-out upload).
package com.google.firebase.appcheck.internal

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnFailureListener

class b_2(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.e("TaskFailure", "kind $kind: " + exception.message, exception)
        val activity = when (target) {
            is Activity -> target
            is Fragment -> target.activity
            else -> null
        }
        activity?.runOnUiThread {
            android.widget.Toast.makeText(activity, exception.message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
