/*
 * Robolectric tests that drive the account screens by clicking their views the way a user would.
 * Each flow starts from the Settings tab of a real DashboardActivity and follows each started
 * Intent into the next screen with open. Cloud state is written through FirebaseFirestore and
 * FirebaseAuth, local rows are read back through the AuthDao resolved from Koin's global context,
 * and SessionManager preferences are checked directly. idleUntil waits for asynchronous results by
 * polling the main looper. tearDown signs out and stops Koin after every test, so no signed-in
 * user or container carries into the next test.
 */
package com.dalveria.security.authentication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Base64
import android.view.View
import app.ui.binding.DetailBinding
import app.ui.binding.ImagePickerBinding
import app.ui.binding.InfoBinding
import app.ui.binding.SignUpBinding
import app.ui.binding.SupportBinding
import com.dalveria.security.authentication.models.SignUpModel
import app.ui.binding.PreferencesBinding
import app.ui.binding.WelcomeBinding
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.ForgetPasswordActivity
import com.dalveria.security.authentication.views.activities.LogoutActivity
import com.dalveria.security.authentication.views.activities.SignUpActivity
import com.dalveria.security.authentication.views.activities.SupportActivity
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Jobs U1-U5, U11, U12: sign-in, guest, e-mail login, sign-up, password reset, account info, support mail. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter, so the application is read on each access rather than stored.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * lazy: the SessionManager is built on first use, once Robolectric has set up the application.
     * JUnit makes a fresh test instance per method, so each test gets its own instance.
     */
    private val session by lazy { SessionManager(app) }
    private val firestore get() = FirebaseFirestore.getInstance()

    @After
    fun tearDown() {
        // Clears the FirebaseAuth user that the sign-in, login and sign-up tests leave current.
        FirebaseAuth.getInstance().signOut()
        // Leaves no global Koin context running, so the next test starts with none.
        GlobalContext.stopKoin()
    }

    /**
     * Advances the main looper's clock by one second and runs every task due by then.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Runs posted work until [done] holds (at most a few seconds; Room answers on its own threads). */
    private fun idleUntil(done: () -> Boolean): Boolean {
        // Polls for up to 5000 ms of wall-clock time. Each round idles the looper, checks done,
        // then sleeps 20 ms so background threads can post their results.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        // A final check after the deadline catches a result that landed during the last sleep; the
        // caller asserts the returned boolean.
        return done()
    }

    /** The Settings tab of the Dashboard, as a user reaches it. */
    private fun settings(): SettingsFragment {
        // Set before the dashboard is built, so it can read them when it is created.
        session.setLanguage("en"); session.markOnboarded()
        // setup() drives the activity from create through resume and makes it visible, so click
        // handlers are wired before the tab is tapped.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idle()
        // The idle afterwards lets the tab switch run before dashboard.fragment is read; the cast
        // throws if another fragment is still shown.
        dashboard.findViewById<View>(R.id.settingsFragment).performClick()
        idle()
        return dashboard.fragment as SettingsFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?): T {
        // Fails with a readable message when the click started nothing, instead of a
        // NullPointerException on the next line.
        assertNotNull("no screen was started", intent)
        // The target class comes from the intent's component name. The same intent is passed to
        // buildActivity, so the new screen sees any extras its caller added.
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * nextStartedActivity consumes the recorded intent, so assertNull(started(x)) means nothing
     * was started since the last read.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Settings' log-in row opens the welcome screen. */
    private fun welcome(): WelcomeActivity {
        val settings = settings()
        (settings.binding as PreferencesBinding).chipLogin.performClick()
        return open(started(settings.requireActivity()))
    }

    private fun newEmail() = "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.test"

    /**
     * Resolved from Koin on each access, so it is the DAO the screens themselves use; it works
     * only while Koin's global context is running.
     */
    private val dao: AuthDao get() = GlobalContext.get().get()
    /**
     * runBlocking lets these suspend queries run on the test thread and inside idleUntil's checks.
     */
    private fun tokens(): List<AuthToken> = runBlocking { dao.getAll() }
    private fun passwords(): List<AccountEntity> = runBlocking { dao.getAccounts() }

    /** A cloud account document with one token and one vault entry under it. */
    private fun seedCloudAccount(docId: String, email: String) {
        // None of the three writes is awaited; their Tasks are dropped, and the tests wait on the
        // flows that read this data.
        val account = firestore.collection("account").document(docId)
        account.set(mapOf("email" to email, "id" to docId))
        // document() with no argument gives each child a generated id. The token and the vault
        // entry sit in the AuthToken and AuthPasswords subcollections of the account document.
        account.collection("AuthToken").document()
            .set(AuthToken(issuer = "Acme", label = email, secret = "JBFHX9CSUMMI2IFV", digits = 6, period = 30))
        account.collection("AuthPasswords").document()
            .set(AccountEntity(id = 7, username = "alice", password = "s3cret", categoryType = "Login"))
    }

    /**
     * The result the Google sign-in screen hands back: the chosen account (with an id token naming its e-mail)
     * under the extra GoogleSignIn.getSignedInAccountFromIntent reads. The account is made by the library's own
     * factory zaa(id, idToken, email, displayName, givenName, familyName, photoUrl, expiry, obfuscatedId, scopes).
     */
    private fun googleResult(email: String): Intent {
        // The payload carries sub and email claims.
        val payload = "{\"sub\":\"g-$email\",\"email\":\"$email\"}".toByteArray()
        // Base64url without padding or line breaks, the form JWT segments use; the encoded payload
        // is joined by dots to a fixed header segment and a signature segment.
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val idToken = "eyJhbGciOiJub25lIn0." + Base64.encodeToString(payload, flags) + ".sig"
        val account = GoogleSignInAccount.zaa("g-$email", idToken, email, "User", null, null, null,
            Long.MAX_VALUE, "g-$email", HashSet<Scope>())
        return Intent().putExtra("googleSignInAccount", account)
    }

    // U1: Google sign-in finds the cloud account by e-mail and restores its tokens and passwords.
    @Test
    fun googleSignInRestoresTokensAndPasswords() {
        val email = newEmail()
        // The document id starts with acct- rather than being a FirebaseAuth uid, so the restore
        // has to find it by e-mail. The last two asserts confirm the session stores this document
        // id as the user id.
        seedCloudAccount("acct-$email", email)
        val welcome = welcome()
        (welcome.binding as WelcomeBinding).cardGoogle.performClick()
        // The click must start an activity for result; its request intent is handed back to
        // receiveResult so the welcome screen's result handler matches it.
        val signIn = shadowOf(welcome).nextStartedActivityForResult
        assertNotNull(signIn)
        shadowOf(welcome).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult(email))

        // Both tables fill asynchronously, so both are waited for before the next screen is
        // checked. single() then also fails if a row was inserted twice.
        assertTrue(idleUntil { tokens().isNotEmpty() && passwords().isNotEmpty() })
        assertEquals(DashboardActivity::class.java.name, started(welcome)?.component?.className)
        assertEquals("Acme", tokens().single().issuer)
        assertEquals("alice", passwords().single().username)
        assertEquals("acct-$email", session.getUserId())
        assertTrue(session.isLogin())
    }

    // U1, new account: no cloud document has the e-mail, so one is created for the user; the lock screen follows.
    @Test
    fun googleSignInOfNewUserCreatesAccount() {
        val email = newEmail()
        // Set before welcome() builds the screens; the final assertion on AuthenticationActivity
        // depends on it.
        session.setAppLock(true)
        val welcome = welcome()
        (welcome.binding as WelcomeBinding).cardGoogle.performClick()
        shadowOf(welcome).receiveResult(shadowOf(welcome).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleResult(email))

        // The welcome screen finishing marks the end of the flow. Unlike the seeded document in
        // the test above, the new account document is keyed by the signed-in user's uid.
        assertTrue(idleUntil { welcome.isFinishing })
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(uid, session.getUserId())
        val document = firestore.collection("account").document(uid).get()
        idleUntil { document.isComplete }
        assertEquals(email, document.result.toObject(SignUpModel::class.java)?.email)
        assertEquals(AuthenticationActivity::class.java.name, started(welcome)?.component?.className)
    }

    // U1 error path: a cancelled or failed Google sign-in says so and signs nobody in.
    @Test
    fun googleSignInCancelled() {
        val welcome = welcome()
        (welcome.binding as WelcomeBinding).cardGoogle.performClick()
        // RESULT_CANCELED is passed with a null data intent.
        shadowOf(welcome).receiveResult(shadowOf(welcome).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        // startsWith lets the toast carry more text after Login Failed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login Failed"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(!session.isLogin())
        assertTrue(!welcome.isFinishing)
    }

    // U2: continue as guest.
    @Test
    fun continueAsGuest() {
        val welcome = welcome()
        (welcome.binding as WelcomeBinding).cardSkip.performClick()
        assertEquals(DashboardActivity::class.java.name, started(welcome)?.component?.className)
        // Guest mode is read straight from the guest preference key.
        assertTrue(session.preferences.getBoolean("guest", false))
        assertTrue(welcome.isFinishing)
    }

    /** A user with an e-mail account and an account document holding one token and one vault entry. */
    private fun seedEmailUser(email: String, password: String) {
        val auth = FirebaseAuth.getInstance()
        // Not awaited: currentUser must already be set on the next line, or the !! throws.
        auth.createUserWithEmailAndPassword(email, password)
        val uid = auth.currentUser!!.uid
        // Signing out means the login under test starts with no current user.
        auth.signOut()
        seedCloudAccount(uid, email)
    }

    private fun login(): LoginActivity {
        val welcome = welcome()
        (welcome.binding as WelcomeBinding).cardLogin.performClick()
        return open(started(welcome))
    }

    private fun LoginActivity.logIn(email: String, password: String) {
        // inputField takes the e-mail and noteInput the password, as the assertions in the tests
        // below show.
        val form = binding as DetailBinding
        form.inputField.setText(email)
        form.noteInput.setText(password)
        form.actionButton.performClick()
    }

    // U3: e-mail login restores the account's tokens and passwords and leaves guest mode.
    @Test
    fun emailLoginRestoresTokensAndPasswords() {
        val email = newEmail()
        seedEmailUser(email, "pass1234")
        // Guest mode is turned on first, so the guest assertion below shows that the login turns
        // it off.
        session.setGuest(true)
        val login = login()
        login.logIn(email, "pass1234")

        assertTrue(idleUntil { tokens().isNotEmpty() && passwords().isNotEmpty() })
        assertEquals(DashboardActivity::class.java.name, started(login)?.component?.className)
        assertEquals("Acme", tokens().single().issuer)
        assertEquals("alice", passwords().single().username)
        assertEquals(email, session.preferences.getString("email", null))
        assertTrue(session.isLogin())
        assertTrue(!session.preferences.getBoolean("guest", true))
        // Login also sets the onboard flag that settings() sets on its own.
        assertTrue(session.preferences.getBoolean("onboard", false))
    }

    // U3 rules: a wrong password is refused with the service's message; empty fields are refused before any request.
    @Test
    fun emailLoginRefusesWrongPasswordAndEmptyFields() {
        val email = newEmail()
        seedEmailUser(email, "pass1234")
        val login = login()
        val form = login.binding as DetailBinding

        // Errors are read right after the click with no idle, so validation has to run
        // synchronously inside the click handler.
        login.logIn("", "pass1234")
        assertEquals(login.getString(R.string.invalid_input), form.inputField.error?.toString())
        login.logIn(email, "")
        assertEquals(login.getString(R.string.invalid_input), form.noteInput.error?.toString())

        // Only this attempt has both fields filled. Afterwards nothing may be started, no token
        // restored and the session must stay logged out.
        login.logIn(email, "wrong")
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("password is invalid"))
        assertNull(started(login))
        assertTrue(tokens().isEmpty())
        assertTrue(!session.isLogin())
    }

    private fun signUp(): SignUpActivity {
        val login = login()
        (login.binding as DetailBinding).footerText.performClick()
        return open(started(login))
    }

    // U4: sign up creates the sign-in account and its account document, then returns to log-in.
    @Test
    fun signUpCreatesAccount() {
        val email = newEmail()
        val screen = signUp()
        val form = screen.binding as SignUpBinding
        form.emailInput.setText(email)
        form.passwordInput.setText("pass1234")
        form.confirmInput.setText("pass1234")
        form.submitButton.performClick()

        // After the screen finishes, the test reads the account document under the now-current
        // user's uid. It then signs out and back in with the same password to show the credentials
        // were stored.
        assertTrue(idleUntil { screen.isFinishing })
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val document = firestore.collection("account").document(uid).get()
        idleUntil { document.isComplete }
        assertEquals(email, document.result.toObject(SignUpModel::class.java)?.email)
        FirebaseAuth.getInstance().signOut()
        val again = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "pass1234")
        idleUntil { again.isComplete }
        assertTrue(again.isSuccessful)
    }

    // U4 rules: empty fields and a confirmation that differs are refused; no account is made.
    @Test
    fun signUpRefusesEmptyFieldsAndMismatch() {
        val screen = signUp()
        val form = screen.binding as SignUpBinding
        // Validation order: the empty e-mail is flagged first, then the empty confirmation once
        // e-mail and password are filled, then the mismatch of pass9999 against pass1234.
        form.submitButton.performClick()
        assertEquals(screen.getString(R.string.empty_field), form.emailInput.error?.toString())
        form.emailInput.setText(newEmail())
        form.passwordInput.setText("pass1234")
        form.submitButton.performClick()
        assertEquals(screen.getString(R.string.empty_field), form.confirmInput.error?.toString())
        form.confirmInput.setText("pass9999")
        form.submitButton.performClick()
        assertEquals(screen.getString(R.string.pass_not_same), form.confirmInput.error?.toString())
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(!screen.isFinishing)

        // Reuses the same form: only the e-mail and confirmation change, and the password keeps
        // pass1234. The one failure left is the server refusing an existing address.
        val taken = newEmail()
        seedEmailUser(taken, "pass1234")
        form.emailInput.setText(taken)
        form.confirmInput.setText("pass1234")
        form.submitButton.performClick()
        idle()
        // That refusal shows in an AlertMessageDialog found by its TAG, with the text under its
        // message argument.
        val alert = screen.supportFragmentManager.findFragmentByTag(AlertMessageDialog.TAG)
        assertTrue(alert!!.requireArguments().getString("message")!!.contains("already in use"))
        assertTrue(!screen.isFinishing)
    }

    // U5: reset password sends the request for the typed e-mail and closes; an empty e-mail is refused.
    @Test
    fun resetPassword() {
        val email = newEmail()
        seedEmailUser(email, "pass1234")
        val login = login()
        (login.binding as DetailBinding).subtitleText.performClick()
        val screen: ForgetPasswordActivity = open(started(login))
        val form = screen.binding as ImagePickerBinding

        form.closeButton.performClick()
        assertEquals(screen.getString(R.string.required), form.captionInput.error?.toString())
        assertTrue(!screen.isFinishing)

        form.captionInput.setText(email)
        form.closeButton.performClick()
        assertTrue(idleUntil { screen.isFinishing })
        // rightLayout must be GONE once the screen has finished.
        assertEquals(View.GONE, form.rightLayout.visibility)
    }

    // U11: the account screen (Settings' account row, logged in) shows e-mail, name, creation date and the counts.
    @Test
    fun accountInfo() {
        val email = "alice." + newEmail()
        // A fixed millisecond value makes the formatted date in the last assertion predictable;
        // the second constructor argument carries the same instant as a string.
        val created = java.util.Date(1_700_000_000_000)
        firestore.collection("account").document("acct-info").set(SignUpModel(email, "1700000000000", created, "acct-info"))
        // Two tokens and one vault entry inserted straight into Room give the expected counts "2"
        // and "1".
        runBlocking {
            dao.insertToken(AuthToken(issuer = "A", secret = "JBFHX9CSUMMI2IFV"))
            dao.insertToken(AuthToken(issuer = "B", secret = "JBFHX9CSUMMI2IFV"))
            dao.insertAccount(AccountEntity(username = "bob", categoryType = "Login"))
        }
        // Logged in under the document id, so the account screen loads the acct-info document.
        session.setLogin(true); session.setUser("acct-info"); session.setEmail(email)
        val settings = settings()
        (settings.binding as PreferencesBinding).cardSecond.performClick()
        val screen: LogoutActivity = open(started(settings.requireActivity()))
        val info = screen.binding as InfoBinding

        // The counts and the creation label are filled asynchronously, so all three are waited for
        // together.
        assertTrue(idleUntil { info.valueText.text == "2" && info.descriptionText.text == "1" && info.labelTwo.text.isNotEmpty() })
        assertEquals(email, info.emailText.text.toString())
        assertEquals("Alice." + email.substringAfter("alice.").substringBefore("@"), info.userNameText.text.toString())
        // SimpleDateFormat uses the JVM's default time zone, so the expected string is built the
        // same way the screen must build its own.
        assertEquals(java.text.SimpleDateFormat("MM/dd/yyyy").format(created), info.detailText.text.toString())
    }

    // U12: the support message goes out as an e-mail to the company address; an empty one is refused.
    @Test
    fun supportMail() {
        val settings = settings()
        (settings.binding as PreferencesBinding).feedback.performClick()
        val screen: SupportActivity = open(started(settings.requireActivity()))
        val form = screen.binding as SupportBinding

        form.submitButton.performClick()
        assertEquals(screen.getString(R.string.please_type_a_message), form.etDesc.error?.toString())
        // An empty message shows the error and starts no intent.
        assertNull(started(screen))

        form.etDesc.setText("The codes do not refresh")
        form.submitButton.performClick()
        val mail = started(screen)!!
        // Checking ACTION_SEND on the started intent means the mail intent is started directly,
        // not wrapped in a chooser.
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("The codes do not refresh", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Exactly one recipient, the company_email string resource.
        assertEquals(screen.getString(R.string.company_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }
}
