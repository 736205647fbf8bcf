package com.dalveria.security.authentication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import app.ui.binding.PreferencesBinding
import app.ui.binding.RecoveryActivityBinding
import app.ui.binding.UpdatePinBinding
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.models.RecoveryModel
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.RecoveryActivity
import com.dalveria.security.authentication.views.activities.UpdatePinActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.gson.Gson
import com.nirigo.mobile.view.passcode.PasscodeView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Jobs U6-U10: the PIN lock, biometric unlock, recovery question, forgot PIN, change PIN. */
@RunWith(RobolectricTestRunner::class)
class PinJobsTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val session by lazy { SessionManager(app) }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?): T {
        assertNotNull("no screen was started", intent)
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The lock screen, started with the intent the start path and the sign-in screens send. */
    private fun pinScreen(): AuthenticationActivity = open(Intent(app, AuthenticationActivity::class.java))

    /** A user who has a PIN and a recovery question. */
    private fun lockedUser(pin: String = "1234") {
        session.setPin(pin); session.enablePin()
        session.preferences.edit().putString("recovery", Gson().toJson(RecoveryModel(0, "What is the name of your first pet?", "Rex"))).apply()
    }

    /** Taps the keypad cells showing [digits]. */
    private fun type(keypad: PasscodeView, digits: String) {
        for (digit in digits) {
            val cell = (0 until keypad.childCount).map { keypad.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.passcodeValue)?.text?.toString() == digit.toString() }
            cell.performClick()
            idle()
        }
    }

    // U6: a new user creates a 4-digit PIN (then the recovery question follows); later that PIN unlocks the app.
    @Test
    fun createPinThenUnlock() {
        val create = pinScreen()
        assertEquals("Create Your Pin", create.binding.hintText.text.toString())
        type(create.binding.passcodeView, "2580")
        assertEquals("2580", session.getPin())
        assertTrue(session.preferences.getBoolean("isLock", false))
        assertEquals(RecoveryActivity::class.java.name, started(create)?.component?.className)

        lockedUser("2580")
        val unlock = pinScreen()
        type(unlock.binding.passcodeView, "2580")
        assertEquals(DashboardActivity::class.java.name, started(unlock)?.component?.className)
        assertTrue(unlock.isFinishing)
    }

    // U6 rules: a wrong PIN shakes the dots and says so; a PIN shorter than 4 digits is never saved.
    @Test
    fun wrongPinIsRefusedAndShortPinNotSaved() {
        lockedUser("1234")
        val unlock = pinScreen()
        type(unlock.binding.passcodeView, "9999")
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast())
        assertTrue(unlock.binding.passcodeIndicator.shakeAnimation.hasStarted())
        assertNull(started(unlock))
        assertFalse(unlock.isFinishing)

        session.preferences.edit().clear().apply()
        val create = pinScreen()
        type(create.binding.passcodeView, "12")
        create.binding.nextButton.performClick()
        assertNull(session.getPin())
        assertFalse(session.preferences.getBoolean("isLock", false))
        assertNull(started(create))
    }

    // U7 [paid]: the biometric switch stores the fingerprint-unlock flag for a subscriber, and the lock screen
    // then offers the prompt by itself.
    @Test
    fun biometricUnlockForSubscriber() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        session.setSubscription(true)
        lockedUser()
        val screen = pinScreen()
        screen.binding.biometricSwitch.isChecked = true
        assertTrue(session.isAuth())
        assertNull(started(screen))

        // Next time the lock screen asks for the fingerprint by itself; a recognised one opens the app.
        val again = pinScreen()
        assertTrue(again.binding.biometricSwitch.isChecked)
        again.biometricCallback!!.onAuthenticationSucceeded(null)
        assertEquals(DashboardActivity::class.java.name, started(again)?.component?.className)
    }

    // U7 check: an unpaid user who turns the switch on is sent to the paywall and the flag stays off.
    @Test
    fun biometricUnlockSendsUnpaidUserToPaywall() {
        lockedUser()
        val screen = pinScreen()
        screen.binding.biometricSwitch.isChecked = true
        assertFalse(session.isAuth())
        assertEquals(ProActivity::class.java.name, started(screen)?.component?.className)
    }

    // U8: after the PIN is created, the user picks a question and answers it; both are stored.
    @Test
    fun recoveryQuestionAfterCreatingPin() {
        val create = pinScreen()
        type(create.binding.passcodeView, "1357")
        val recovery: RecoveryActivity = open(started(create))
        val form = recovery.binding as RecoveryActivityBinding

        form.nextButton.performClick()
        assertEquals(recovery.getString(R.string.empty_field), form.answerInput.error?.toString())
        assertNull(session.getRecovery())

        form.questionSpinner.setSelection(3)
        idle()
        form.answerInput.setText("Nina")
        form.nextButton.performClick()
        assertEquals(RecoveryModel(3, recovery.securityQuestions[3], "Nina"), session.getRecovery())
        assertEquals(DashboardActivity::class.java.name, started(recovery)?.component?.className)
    }

    private fun forgotPin(): RecoveryActivity {
        lockedUser("1234")
        val lock = pinScreen()
        lock.binding.bottomLayout.performClick()
        return open(started(lock))
    }

    // U9: forgot PIN: the right answer opens the new-PIN keypad; the new PIN replaces the old one.
    @Test
    fun forgotPinWithRecoveryAnswer() {
        val recovery = forgotPin()
        (recovery.binding as RecoveryActivityBinding).answerInput.setText("Rex")
        (recovery.binding as RecoveryActivityBinding).nextButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        type(sheet.findViewById(R.id.passcodeView), "8642")
        assertEquals("8642", session.getPin())
        assertFalse(sheet.isShowing)
        assertEquals(DashboardActivity::class.java.name, started(recovery)?.component?.className)
    }

    // U9 rule: a wrong answer is refused and the PIN stays.
    @Test
    fun forgotPinRefusesWrongAnswer() {
        val recovery = forgotPin()
        (recovery.binding as RecoveryActivityBinding).answerInput.setText("Max")
        (recovery.binding as RecoveryActivityBinding).nextButton.performClick()
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("1234", session.getPin())
    }

    /** Settings' change-PIN row. */
    private fun changePinScreen(): UpdatePinActivity {
        session.setLanguage("en"); session.markOnboarded()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idle()
        dashboard.findViewById<View>(R.id.settingsFragment).performClick()
        idle()
        val settings = dashboard.fragment as SettingsFragment
        (settings.binding as PreferencesBinding).frameFourth.performClick()
        return open(started(dashboard))
    }

    // U10: change PIN: the current PIN first, then the new one.
    @Test
    fun changePin() {
        lockedUser("1234")
        val screen = changePinScreen()
        val form = screen.binding as UpdatePinBinding
        type(form.passcodeView, "1234")
        assertEquals(screen.getString(R.string.pin), form.tvTitle.text.toString())
        type(form.passcodeView, "4321")
        assertEquals("4321", session.getPin())
        assertEquals("Password change", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    // U10 branch: with no PIN yet, the first four digits become the PIN.
    @Test
    fun changePinWithoutPinSetsIt() {
        val screen = changePinScreen()
        type((screen.binding as UpdatePinBinding).passcodeView, "7777")
        assertEquals("7777", session.getPin())
        assertTrue(screen.isFinishing)
    }

    // U10 rule: a wrong current PIN is refused and nothing changes.
    @Test
    fun changePinRefusesWrongCurrentPin() {
        lockedUser("1234")
        val screen = changePinScreen()
        val form = screen.binding as UpdatePinBinding
        type(form.passcodeView, "0000")
        assertEquals(screen.getString(R.string.enter_incorrect), form.tvTitle.text.toString())
        type(form.passcodeView, "5555")
        assertEquals("1234", session.getPin())
        assertFalse(screen.isFinishing)
    }
}
