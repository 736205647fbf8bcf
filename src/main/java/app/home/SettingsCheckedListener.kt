/*
 * Applies the change of one settings switch, chosen by the actionId given at construction, to the
 * session preferences, the window or the theme, and keeps related switches in the fragment's
 * PreferencesBinding in step. Sync, theme, screenshot and pin choices are stored right away. The
 * two fingerprint switches are paired, so turning either on checks the other and turning either
 * off clears both.
 */
package app.home

import android.content.pm.PackageManager
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.dalveria.security.authentication.general.showToast
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import app.ui.binding.PreferencesBinding

class SettingsCheckedListener(private val fragment: SettingsFragment, private val actionId: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // 0 is the sync switch, 1 the theme, 2 screenshots, 3 pin view, and 4 and any other value
        // are the two fingerprint switches.
        when (actionId) {
            0 -> {
                if (isChecked) {
                    fragment.sessionManager.setSyncEnabled(true)
                    (fragment.binding as PreferencesBinding).labelThird.text = "Just Now"
                    // Turning sync on stores the current epoch milliseconds as the last sync time,
                    // matching the "Just Now" label, before the fragment's updateLoginState is
                    // called.
                    fragment.sessionManager.setLastSyncTime(java.lang.System.currentTimeMillis())
                    fragment.updateLoginState()
                } else {
                    fragment.sessionManager.setSyncEnabled(false)
                    (fragment.binding as PreferencesBinding).labelThird.text = "Switch must be True"
                }
                (fragment.binding as PreferencesBinding).switchFirst.isChecked = fragment.sessionManager.isSyncEnabled()
            }
            1 -> {
                // Checked selects the dark theme, unchecked the light theme
                if (isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                // The choice is saved under "theme" with apply(), which writes asynchronously.
                // setDefaultNightMode itself makes AppCompat recreate started activities in the
                // new mode.
                fragment.sessionManager.prefs.edit().putBoolean("theme", isChecked).apply()
            }
            2 -> {
                if (isChecked) {
                    // Checked means screenshots are allowed, so FLAG_SECURE is cleared. Unchecked
                    // sets it, which blocks screenshots and keeps the window content out of
                    // recordings.
                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    fragment.activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
                fragment.sessionManager.prefs.edit().putBoolean("screenshot", isChecked).apply()
            }
            3 -> {
                // Only the "pinView" preference changes; nothing else in this listener reacts to
                // it.
                fragment.sessionManager.prefs.edit().putBoolean("pinView", isChecked).apply()
            }
            4 -> {
                if (isChecked) {
                    // Both fingerprint switches need premium. A free user is sent to ProActivity
                    // and no preference is written.
                    if (fragment.sessionManager.isPremium()) {
                        (fragment.binding as PreferencesBinding).switchSecond.isChecked = true
                        val packageManager = fragment.activity?.packageManager
                        // A null activity is treated like missing hardware: the toast is shown and
                        // fingerprint is not enabled in the session.
                        if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                            fragment.sessionManager.setFingerprintEnabled(true)
                        } else {
                            fragment.showToast("We can't find fingerprint in your device.")
                        }
                    } else {
                        fragment.navigateToActivity(ProActivity::class.java)
                    }
                } else {
                    fragment.sessionManager.setFingerprintEnabled(false)
                    (fragment.binding as PreferencesBinding).switchThird.isChecked = false
                    (fragment.binding as PreferencesBinding).switchSecond.isChecked = false
                }
            }
            else -> {
                if (isChecked) {
                    // Unlike case 4, this path enables fingerprint without checking for the
                    // hardware feature.
                    if (fragment.sessionManager.isPremium()) {
                        (fragment.binding as PreferencesBinding).switchThird.isChecked = true
                        fragment.sessionManager.setFingerprintEnabled(true)
                    } else {
                        fragment.navigateToActivity(ProActivity::class.java)
                    }
                } else {
                    fragment.sessionManager.setFingerprintEnabled(false)
                    (fragment.binding as PreferencesBinding).switchSecond.isChecked = false
                    (fragment.binding as PreferencesBinding).switchThird.isChecked = false
                }
            }
        }
    }
}
