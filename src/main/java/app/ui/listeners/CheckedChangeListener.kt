/*
 * Routes a checked-state change to one handler picked by `type`, with `fragment` holding the
 * object each branch casts to. Type 0 forwards to the chip's `V` listener when it is set, and type
 * 1 calls a Boolean lambda. Type 2 drives the pro and fingerprint switch of
 * AuthenticationActivity. Any other type opens ProActivity from HomeFragment when checked.
 */
package app.ui.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.CompoundButton
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.google.android.material.chip.Chip

class CheckedChangeListener(
    val fragment: Any,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // The safe call skips forwarding when `V` is null.
            0 -> (fragment as Chip).V?.onCheckedChanged(buttonView, isChecked)
            1 -> (fragment as (Boolean) -> Unit).invoke(isChecked)
            // When checked, a pro user starts biometric if the device reports fingerprint hardware
            // or sees a toast otherwise, and `setProUser(true)` runs in both cases. A non-pro user
            // is sent to ProActivity with no flag change. Unchecking calls `setProUser(false)`.
            2 -> {
                val activity: AuthenticationActivity =
                    fragment as AuthenticationActivity
                when {
                    isChecked -> {
                        when {
                            activity.sessionManager.isProUser() -> {
                                when {
                                    activity.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> activity.startBiometric()
                                    else -> showToastFromActivity(
                                        "We can't find fingerprint in your device",
                                        activity
                                    )
                                }
                                // The fingerprint unlock flag is turned on.
                                activity.sessionManager.setProUser(true)
                            }

                            else -> activity.startActivity(
                                Intent(
                                    activity,
                                    ProActivity::class.java
                                )
                            )
                        }
                    }

                    else -> activity.sessionManager.setProUser(false)
                }
            }

            else -> {
                // For the remaining types, unchecking does nothing.
                when {
                    isChecked -> (fragment as HomeFragment).navigateToActivity(ProActivity::class.java)
                }
            }
        }
    }
}
