// The result SignInHubActivity hands back, read through the activity's own accessors zba (result code) and
// zbb (result data). play-services-auth compiles those as synthetic, which source code cannot call, so
// zbv.java calls them through this forwarder.
package com.google.android.gms.auth.api.signin.internal

import android.content.Intent

object SignInHubAccess {
    @JvmStatic
    fun zba(activity: SignInHubActivity): Int = accessor("zba").invoke(null, activity) as Int

    @JvmStatic
    fun zbb(activity: SignInHubActivity): Intent? = accessor("zbb").invoke(null, activity) as Intent?

    private fun accessor(name: String) =
        SignInHubActivity::class.java.getDeclaredMethod(name, SignInHubActivity::class.java).apply { isAccessible = true }
}
