// Stands for a minified ContextCompat.registerReceiver helper: v(context, receiver, filter) registers a
// receiver that other apps cannot reach.
package com.google.firebase.heartbeatinfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object b_2 {
    @JvmStatic
    fun v(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}
