/*
 * Exercises the Settings tab of the dashboard under Robolectric: row taps, switches, logout, sync,
 * import and export. Each test writes session flags through SessionManager, opens the tab, taps a
 * view and checks the started intent, the dialog or toast shown, the stored preferences, and the
 * local database or Firestore. Local tokens go through the DataRepository taken from the app's
 * Koin container, and cloud tokens live under account/{uid}/AuthToken. Work that finishes off the
 * main thread is awaited with waitFor, which keeps draining the looper until a condition holds.
 */
package com.dalveria.security.authentication

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.OtpTokenType
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.LanguageActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.SupportActivity
import com.dalveria.security.authentication.views.activities.UpdatePinActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs S1-S3: the Settings tab of the Dashboard, reached through its bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Built from the same application the screens use, so flags written here are the ones the
     * fragment reads.
     */
    private val session = SessionManager(RuntimeEnvironment.getApplication())

    /**
     * The application starts Koin in each test, so the global container is stopped afterwards to
     * let the next test start it again.
     */
    @After
    fun tearDown() { GlobalContext.stopKoin() }

    /** Opens the Dashboard (as the start routing does) and taps the Settings item of its bottom navigation. */
    private fun settings(): SettingsFragment {
        // Both flags are written before the dashboard is built.
        session.setLanguage("en"); session.markOnboarded()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dashboard.findViewById<View>(R.id.settingsFragment).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The current fragment is the Settings one once its navigation item has been tapped.
        return dashboard.fragment as SettingsFragment
    }

    private fun logIn(uid: String) {
        // Marks a signed-in user with the given uid, sync on and a last-sync time of now. Logout,
        // sync and the last-sync label all read these values.
        session.setLogin(true); session.setUser(uid); session.setSync(true); session.setTime(System.currentTimeMillis())
    }

    /**
     * Resolves the repository instance that the running app registered in Koin, so inserts here
     * are visible to the screens.
     */
    private fun repository(): DataRepository = GlobalContext.get().get()

    /**
     * runBlocking waits for the suspending insert. The token is TOTP with 6 digits, a 30-second
     * period and SHA1.
     */
    private fun addToken(issuer: String) = runBlocking {
        repository().authDao.insertToken(AuthToken(issuer = issuer, label = "me@example.org", secret = "JBFHX9CSUMMI2IFV",
            tokenType = OtpTokenType.TOTP, algorithm = "SHA1", digits = 6, period = 30))
    }

    /**
     * Reads every token from the local database, blocking until the query returns.
     */
    private fun localTokens(): List<AuthToken> = runBlocking { repository().authDao.getAll() }

    /**
     * Reads the user's cloud token subcollection. The task completes only after the looper is
     * drained, and result is read after that.
     */
    private fun cloudTokens(uid: String): QuerySnapshot? {
        val task = FirebaseFirestore.getInstance().collection("account").document(uid).collection("AuthToken").get()
        ShadowLooper.idleMainLooper()
        return task.result
    }

    /**
     * Polls for up to 5000 ms. Each round drains one second of looper time and then sleeps 50 ms,
     * so background work can finish. If the time runs out, the last check is asserted with the
     * message "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Returns the intent started by the click, or null when the click started nothing.
     */
    private fun tap(fragment: SettingsFragment, row: View): Intent? {
        row.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return shadowOf(fragment.requireActivity()).nextStartedActivity
    }

    @Test
    fun rowsOpenTheirScreensAndLinks() {
        val f = settings()
        val b = f.binding
        assertEquals(LanguageActivity::class.java.name, tap(f, b.itemFrameA)!!.component!!.className)
        // The language row also records that the language screen was opened from settings.
        assertEquals("setting", AppConstants.openedFrom)
        assertEquals(SupportActivity::class.java.name, tap(f, b.itemFrameB)!!.component!!.className)
        assertEquals(GuideActivity::class.java.name, tap(f, b.itemFrameC)!!.component!!.className)
        // The privacy row starts a chooser; the VIEW intent is its wrapped EXTRA_INTENT.
        val privacy = tap(f, b.itemFrameE)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // These three rows start VIEW intents directly, each carrying a data URI.
        for (link in listOf(b.itemFrameF, b.itemFrameG, b.frameSeventh)) {
            val view = tap(f, link)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertNotNull(view.data)
        }
        assertEquals(WelcomeActivity::class.java.name, tap(f, b.cardSecond)!!.component!!.className)
        assertEquals(ProActivity::class.java.name, tap(f, b.cardThird)!!.component!!.className)
        assertEquals(UpdatePinActivity::class.java.name, tap(f, b.frameFourth)!!.component!!.className)
        // Sharing also goes through a chooser; the inner SEND text carries a store link.
        val share = tap(f, b.frameEighth)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id="))
    }

    @Test
    fun logInRowShowsForAGuestAndOpensTheWelcomeScreen() {
        // As a guest, the login row is shown in place of the logout row.
        session.setGuest(true)
        val f = settings()
        assertEquals(View.VISIBLE, f.binding.loginBtn.visibility)
        assertEquals(View.GONE, f.binding.logoutBtn.visibility)
        assertEquals(WelcomeActivity::class.java.name, tap(f, f.binding.loginBtn)!!.component!!.className)
    }

    @Test
    fun exitAsksFirstThenEndsTheApp() {
        val f = settings()
        f.binding.frameSecond.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(f.requireActivity().isFinishing)
        // Nothing finishes until the dialog's confirm button is pressed; that press closes the
        // dialog and finishes the activity.
        dialog.findViewById<View>(R.id.btnDelete).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(f.requireActivity().isFinishing)
    }

    @Test
    fun logOutBacksTokensUpThenClearsTheSessionAndLocalData() {
        // A PIN is set to check that logout keeps it.
        logIn("user-logout"); session.setPin("1234")
        session.prefs.edit().putBoolean("screenshot", false).putBoolean("theme", true).apply()
        addToken("Acme")
        val f = settings()
        f.binding.logoutBtn.performClick()
        // Logout completes off the main thread. The toast is awaited first, then the emptying of
        // the local table.
        waitFor { ShadowToast.getTextOfLatestToast() == "Logout Successfully" }
        waitFor { localTokens().isEmpty() }
        // The token inserted before logout has been uploaded under the user's uid before the local
        // copy was cleared.
        assertEquals("Acme", cloudTokens("user-logout")!!.documents.single().toObject(AuthToken::class.java)!!.issuer)
        assertFalse(session.isLogin())
        // The PIN and the screenshot and theme choices survive logout; only the login state and
        // the row visibility change.
        assertEquals("1234", session.getPin())
        assertFalse(session.prefs.getBoolean("screenshot", true))
        assertTrue(session.prefs.getBoolean("theme", false))
        assertEquals(View.VISIBLE, f.binding.loginBtn.visibility)
        assertEquals(View.GONE, f.binding.logoutBtn.visibility)
    }

    @Test
    fun logOutWithNoTokensStillLogsOut() {
        // With no local tokens, logout still reaches its success toast.
        logIn("user-empty"); session.setPin("1234")
        val f = settings()
        f.binding.logoutBtn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Logout Successfully" }
        assertFalse(session.isLogin())
        assertEquals("1234", session.getPin())
    }

    @Test
    fun logOutWithNoTokensAndNoPinKeepsScreenshotAndThemeChoices() {
        logIn("user-no-pin")
        session.prefs.edit().putBoolean("screenshot", false).putBoolean("theme", true).apply()
        val f = settings()
        f.binding.logoutBtn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Logout Successfully" }
        assertFalse(session.isLogin())
        assertFalse(session.prefs.getBoolean("screenshot", true))
        assertTrue(session.prefs.getBoolean("theme", false))
        assertEquals(View.VISIBLE, f.binding.loginBtn.visibility)
    }

    @Test
    fun syncNowUploadsWhenLoggedInWithSyncOnElseOpensWelcome() {
        logIn("user-sync")
        addToken("Syncco")
        val f = settings()
        // Signed in with sync on, the card starts no screen and uploads in the background, so the
        // cloud copy is polled for.
        assertNull(tap(f, f.binding.cardFirst))
        waitFor { cloudTokens("user-sync")!!.documents.isNotEmpty() }
        assertEquals("Syncco", cloudTokens("user-sync")!!.documents.single().toObject(AuthToken::class.java)!!.issuer)

        // Once logged out, the same card opens the welcome screen.
        session.setLogin(false)
        assertEquals(WelcomeActivity::class.java.name, tap(f, f.binding.cardFirst)!!.component!!.className)
    }

    /**
     * Writes the content to a cache file and answers the fragment's GET_CONTENT request with that
     * file's URI.
     */
    private fun pickFile(f: SettingsFragment, content: String) {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.json")
        file.writeText(content)
        val picker = shadowOf(f.requireActivity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(f.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun paidImportAddsTheTokensOfTheFile() {
        session.setSubscription(true)
        val f = settings()
        f.binding.frameFifth.performClick()
        // The file holds a Gson list with one TOTP token whose id is 7; the import adds it to the
        // local table asynchronously.
        pickFile(f, Gson().toJson(listOf(AuthToken(id = 7, issuer = "Imported", secret = "JBFHX9CSUMMI2IFV", tokenType = OtpTokenType.TOTP))))
        waitFor { localTokens().any { it.issuer == "Imported" } }
    }

    @Test
    fun importRefusesABadFileAndSendsTheUnpaidToThePaywall() {
        session.setSubscription(true)
        val f = settings()
        f.binding.frameFifth.performClick()
        // Text that is not a token list is refused with an alert.
        pickFile(f, "not a token list")
        assertEquals("Invalid File!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        session.setSubscription(false)
        // Without a subscription the import row opens the paywall instead of a picker.
        assertEquals(ProActivity::class.java.name, tap(f, f.binding.frameFifth)!!.component!!.className)
    }

    /**
     * Opens the export dialog, enters the name, presses the given button (save by default) and
     * returns the dialog.
     */
    private fun exportDialog(f: SettingsFragment, name: String, button: Int = R.id.exportSave): android.app.Dialog {
        f.binding.frameSixth.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.exportName).setText(name)
        dialog.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return dialog
    }

    @Test
    fun exportSavesTheTokensUnderTheGivenName() {
        // External storage is reported as mounted before exporting.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        addToken("Exported")
        val f = settings()
        // The view model's token list must be non-empty first, since the export reads it.
        waitFor { (f.authViewModel.authResult.value as? List<*>)?.isNotEmpty() == true }
        exportDialog(f, "backup")
        // Saving as "backup" writes authenticator_app/backup.json under the app's files dir.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "authenticator_app/backup.json")
        assertTrue(file.readText().contains("Exported"))
        exportDialog(f, "shared", R.id.exportShare)
        // The share button starts a chooser whose inner intent carries the file as EXTRA_STREAM.
        val send = shadowOf(f.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun exportRefusesAnEmptyNameAndHasNothingToExportWithoutTokens() {
        val f = settings()
        val dialog = exportDialog(f, "")
        // An empty name keeps the dialog open and puts an error on the field.
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<EditText>(R.id.exportName).error)

        dialog.findViewById<EditText>(R.id.exportName).setText("backup")
        dialog.findViewById<View>(R.id.exportSave).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // With a valid name but no tokens, an alert says there is nothing to export.
        assertEquals("First Add Some Data.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun switchesStoreAndApplyTheirSettings() {
        logIn("user-switches"); session.setSync(false)
        val f = settings()
        val b = f.binding
        // Turning sync on stores the flag and resets the last-sync label.
        b.switchFirst.performClick()
        assertTrue(session.isSync())
        assertEquals("Just Now", b.labelThird.text.toString())
        b.switchFourth.performClick()
        assertTrue(session.prefs.getBoolean("theme", false))
        // The theme switch stores true and switches the app to night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        b.switchFifth.performClick()
        assertFalse(session.prefs.getBoolean("screenshot", true))
        // Turning screenshots off stores false and sets FLAG_SECURE on the activity window.
        assertTrue(f.requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        b.switchSixth.performClick()
        assertTrue(session.isPinView())
    }

    @Test
    fun fingerprintIsStoredForAPaidUserAndSendsTheUnpaidToThePaywall() {
        // The device is made to report a fingerprint sensor before the switch is used.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        session.setSubscription(true)
        val f = settings()
        // For a paid user the first click stores the flag and the second clears it.
        f.binding.switchThird.performClick()
        assertTrue(session.isAuth())
        f.binding.switchThird.performClick()
        assertFalse(session.isAuth())

        session.setSubscription(false)
        // Unpaid, the switch opens the paywall and the flag stays off.
        assertEquals(ProActivity::class.java.name, tap(f, f.binding.switchThird)!!.component!!.className)
        assertFalse(session.isAuth())
    }

    @Test
    fun lastSyncLabelShowsTheTimeSinceTheLastSync() {
        // Last sync 125 minutes ago is two whole hours and five minutes, shown as "2 Hours".
        logIn("user-label"); session.setTime(System.currentTimeMillis() - 125 * 60 * 1000L)
        val f = settings()
        assertEquals("Last Sync 2 Hours  ago", f.binding.lastSync.text.toString())
    }
}
