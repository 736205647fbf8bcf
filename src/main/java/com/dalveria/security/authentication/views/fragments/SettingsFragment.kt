/*
 * Builds the settings screen of the authenticator app. It sets its switches and labels from
 * session preferences, routes taps to listener objects or to system intents, and can export the
 * view model's authentication result as a JSON file. observeData seeds the switches and then calls
 * updateLoginState, which turns the stored "time" millis into minutes for updateLastSync's label.
 * onResume re-reads the lock, login and guest flags each time the screen returns.
 * DashboardActivity can refresh the label later through refreshSettings and updateTime.
 */
package com.dalveria.security.authentication.views.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Z_2
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.dalveria.security.authentication.base.BaseFragment
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.shareFile
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showToast
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.SupportActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.google.gson.Gson
import app.ui.binding.PreferencesBinding
import app.home.SettingsCheckedListener
import app.home.SettingsClickListener
import app.readonly.CallbackAdapter
import app.ui.MultiEventHandler
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * createBinding inflates the PreferencesBinding that every method here reads as binding.
 */
class SettingsFragment : BaseFragment<PreferencesBinding>() {

    /**
     * This is set by the export dialog's share or save just before saveJsonToFile. Only "share", compared
     * without case, sends the written file on, and the value stays set afterwards.
     */
    var shareAction: String? = null

    /**
     * Koin supplies this view model lazily, scoped to this fragment; it holds authResult for the
     * export and runs checkAuthentication and updateSyncTimestamp.
     */
    val authViewModel: AuthViewModel by viewModel()

    /** The local store and the cloud store, for the log-out upload (syncTokens, syncPasswords). */
    val prefsLazy: Lazy<DataRepository> = inject()
    val firestoreLazy: Lazy<FirebaseFirestore> = inject()

    /**
     * requireContext is only called on first access, so this must not be read before the fragment
     * is attached.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    /**
     * This is registered in a property initializer, so the registration happens while the fragment
     * is being created, which the result API requires before the fragment starts.
     */
    val filePickerLauncher = registerForActivityResult(Z_2(2), MultiEventHandler(this, 5))

    override fun initViews() {
        // The observer is only attached when the host is DashboardActivity; under any other
        // activity the navigation events are not watched.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).navigationEvents.observe(this) {
                // Each posted value is handed to a new CallbackAdapter built with this fragment
                // and 17, observed with the fragment itself as lifecycle owner.
                CallbackAdapter(this@SettingsFragment, 17).invoke(it)
            }
        }
    }

    override fun setupListeners() {
        binding.chipLogin.setOnClickListener {
            val intent = Intent(requireContext(), WelcomeActivity::class.java)
            startActivity(intent)
            // Guests also finish this activity, so going back from the login screen does not return
            // here.
            if (sessionManager.sharedPreferences.getBoolean("guest", false)) {
                requireActivity().finish()
            }
        }

        // The other rows, cards and switches hand their taps to SettingsClickListener; the int picks the action.
        binding.itemFrameA.setOnClickListener(SettingsClickListener(this, 0))
        // The action numbers skip 1, 3 and 4 here; the switches below use their own numbering from
        // 0 to 5.
        binding.itemFrameC.setOnClickListener(SettingsClickListener(this, 2))
        binding.itemFrameF.setOnClickListener(SettingsClickListener(this, 5))
        binding.itemFrameG.setOnClickListener(SettingsClickListener(this, 6))
        binding.frameSecond.setOnClickListener(SettingsClickListener(this, 7))
        binding.frameThird.setOnClickListener(SettingsClickListener(this, 8))
        binding.cardFirst.setOnClickListener(SettingsClickListener(this, 9))
        binding.cardSecond.setOnClickListener(SettingsClickListener(this, 10))
        binding.cardThird.setOnClickListener(SettingsClickListener(this, 11))
        binding.frameFourth.setOnClickListener(SettingsClickListener(this, 12))
        binding.frameFifth.setOnClickListener(SettingsClickListener(this, 13))
        binding.frameSixth.setOnClickListener(SettingsClickListener(this, 14))
        binding.switchFirst.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))
        binding.switchFourth.setOnCheckedChangeListener(SettingsCheckedListener(this, 1))
        binding.switchFifth.setOnCheckedChangeListener(SettingsCheckedListener(this, 2))
        binding.switchSixth.setOnCheckedChangeListener(SettingsCheckedListener(this, 3))
        binding.switchThird.setOnCheckedChangeListener(SettingsCheckedListener(this, 4))
        binding.switchSecond.setOnCheckedChangeListener(SettingsCheckedListener(this, 5))

        binding.feedback.setOnClickListener {
            val intent = Intent(requireActivity(), SupportActivity::class.java)
            startActivity(intent)
        }

        binding.rateApp.setOnClickListener {
            // A store link is opened through the market scheme with this app's package name.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${requireContext().packageName}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // When no app handles the market scheme, the tap only logs the exception and
                // nothing is shown to the user.
                e.printStackTrace()
            }
        }

        binding.shareApp.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            // The message is the app title line followed by the store page address for the current
            // package.
            val shareBody =
                "Authenticator By Example developers\n" +
                        "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "share via"))
        }

        binding.privacyPolicy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"))
            // A chooser with an empty title lets the user pick which browser opens the policy
            // page.
            startActivity(Intent.createChooser(intent, ""))
        }
    }

    fun saveJsonToFile(filename: String) {
        // Gson writes the current authResult value; if that value is null, the file holds the text
        // null.
        val gson = Gson().toJson(authViewModel.authResult.value)
        // The write only happens while external storage reports mounted; otherwise the method
        // falls through to the toast at its end.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // The folder is authenticator_app inside the app's internal files directory, and
            // mkdirs creates it on first export.
            val path = "${ContextWrapper(requireContext()).filesDir.path}${File.separator}authenticator_app"
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            // For example, the filename "backup" gives authenticator_app/backup.json;
            // FileOutputStream truncates an existing file of that name.
            val logFile = File(path, "$filename.json")
            try {
                val outputStreamWriter = OutputStreamWriter(FileOutputStream(logFile))
                // use closes and flushes the writer before the share check, so the shared file
                // already holds the full JSON.
                outputStreamWriter.use { out -> out.write(gson) }
                // This comparison is null-safe, so a null shareAction counts as not sharing.
                if (shareAction.equals("share", true)) {
                    shareFile(logFile)
                }
                outputStreamWriter.close()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, from opening the stream to sharing, is caught here and shown with
                // the exception's message.
                showToast("Failed to save file ${e.message}")
                return
            }
        }
        showToast("External storage is not available")
    }

    override fun observeData() {
        // The stored language code is shown in its own language, so "de" displays as Deutsch; a
        // null code leaves the text null.
        binding.languagePerf.text = sessionManager.getLanguage()?.let { Locale(it).run { getDisplayName(this) } }
        // Missing keys fall back to their defaults, so screenshots start on and the theme switch
        // starts off.
        sessionManager.sharedPreferences.getBoolean("screenshot", true).let {
            binding.switchScreenshot.isChecked = it
        }
        sessionManager.sharedPreferences.getBoolean("theme", false).let {
            binding.switchTheme.isChecked = it
        }
        sessionManager.isAuth().let {
            binding.enableAppLock.isChecked = it
        }
        sessionManager.isAppLockEnabled().let {
            binding.switchAppLock.isChecked = it
        }
        // switchSecond and enableAppLock both mirror isAuth.
        binding.switchSecond.isChecked = sessionManager.isAuth()
        // The authentication check is started first, and then the login and sync labels are
        // filled.
        authViewModel.checkAuthentication()
        updateLoginState()
    }

    override fun onResume() {
        super.onResume()

        binding.enableAppLock.isChecked = sessionManager.isAuth()
        binding.switchAppLock.isChecked = sessionManager.isAppLockEnabled()

        // Logged-in users get their saved backup flag; anyone else sees the login prompt in the
        // sync label.
        if (sessionManager.isLoggedIn()) {
            binding.autoBackup.isChecked = sessionManager.isBackupEnabled()
            binding.twoFactor.show()
            binding.chipLogin.hide()
        } else {
            binding.lastSync.text = "Please Login First"
            binding.chipLogin.show()
            binding.twoFactor.hide()
        }

        // This guest block runs after the login block, so its chip, two-factor and backup settings
        // override the ones just set.
        if (sessionManager.sharedPreferences.getBoolean("guest", false)) {
            binding.chipLogin.show()
            binding.twoFactor.hide()
            binding.autoBackup.isEnabled = false
            binding.autoBackup.isChecked = false
        } else {
            binding.chipLogin.hide()
            binding.twoFactor.show()
            binding.autoBackup.isEnabled = true
        }
    }

    override fun createBinding(): PreferencesBinding = PreferencesBinding.inflate(layoutInflater)

    fun updateLastSync(diffMins: Long) {
        // A negative value, meaning a stored time later than now, hides the label instead of
        // showing text.
        if (diffMins < 0) {
            binding.lastSync.hide()
        } else if (diffMins == 0L) {
            binding.lastSync.text = "Just Now"
        } else if (diffMins <= 60) {
            binding.lastSync.text =
                formatLastSync("$diffMins Minutes")
        } else if (diffMins <= 2 * 60) {
            binding.lastSync.text = formatLastSync("1 Hours")
        } else if (diffMins <= 3 * 60) {
            binding.lastSync.text = formatLastSync("2 Hours")
        } else if (diffMins <= 4 * 60) {
            binding.lastSync.text = formatLastSync("3 Hours")
        } else if (diffMins <= 5 * 60) {
            binding.lastSync.text = formatLastSync("4 Hours")
        } else if (diffMins <= 6 * 60) {
            binding.lastSync.text = formatLastSync("5 Hours")
        } else if (diffMins <= 7 * 60) {
            binding.lastSync.text = formatLastSync("6 Hours")
        } else if (diffMins <= 8 * 60) {
            binding.lastSync.text = formatLastSync("7 Hours")
        } else if (diffMins <= 9 * 60) {
            binding.lastSync.text = formatLastSync("8 Hours")
        } else if (diffMins <= 10 * 60) {
            binding.lastSync.text = formatLastSync("9 Hours")
        } else if (diffMins <= 11 * 60) {
            binding.lastSync.text = formatLastSync("10 Hours")
        } else if (diffMins <= 12 * 60) {
            binding.lastSync.text = formatLastSync("11 Hours")
        } else if (diffMins <= 13 * 60) {
            binding.lastSync.text = formatLastSync("12 Hours")
        } else {
            // Past 13 hours the absolute time is rebuilt by subtracting the minutes from now. If
            // "time" was never stored, the diff is the whole clock value and the date lands near
            // the epoch.
            val date = Date(System.currentTimeMillis() - diffMins * 60 * 1000)
            // The pattern prints year, then day, then month, in English, to the second.
            binding.lastSync.text = SimpleDateFormat(
                "yyyy/dd/MM HH:mm:ss", Locale.ENGLISH
            ).format(date)
        }
    }

    fun updateLoginState() {
        if (sessionManager.isLoggedIn()) {
            if (sessionManager.isBackupEnabled()) {
                binding.autoBackup.isChecked = true
                // A missing "time" key counts as zero, so the diff becomes the full current
                // millis.
                val diff = System.currentTimeMillis() - sessionManager.sharedPreferences.getLong(
                    "time",
                    0L
                )
                // minutes since the last sync
                val diffMins = diff / (60 * 1000)
                updateLastSync(diffMins)
                val model = authViewModel
                // The update runs in viewModelScope, so it follows the view model's lifetime
                // rather than the fragment's view.
                model.viewModelScope.launch {
                    model.updateSyncTimestamp(diffMins)
                }
            }
        } else {
            binding.autoBackup.isChecked = false
            binding.lastSync.text = "Please Login First"
        }
    }

    /** Called by DashboardActivity after a sync, to show the new last-sync time. */
    fun refreshSettings() {
        updateLoginState()
    }

    /** The minutes since the last sync that DashboardActivity posts, handed on by the label's observer. */
    fun updateTime(diffMins: Long) {
        updateLastSync(diffMins)
    }

    companion object {

        @JvmStatic
        fun formatLastSync(time: String): String {
            return "Last Sync $time  ago"
        }
    }

}
