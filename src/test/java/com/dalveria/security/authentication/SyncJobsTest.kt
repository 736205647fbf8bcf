package com.dalveria.security.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import app.ui.binding.AddressFormBinding
import app.ui.binding.DetailBinding
import app.ui.binding.ProfileFormBinding
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.models.SignUpModel
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Cloud sync jobs C1 (Sync now) and C2 (log-out backup, restore on the next login), against the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SyncJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val session by lazy { SessionManager(app) }
    private lateinit var dashboard: DashboardActivity
    private val dao: AuthDao get() = GlobalContext.get().get()
    private var uid = ""

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        GlobalContext.stopKoin()
    }

    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10) }

    /** Runs posted work until [done] holds (Room and the sync steps answer on their own threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end && !done()) idle()
        assertTrue("timed out", done())
    }

    /** A user who signed up earlier (Auth stand-in user and account document); returns the e-mail. */
    private fun signedUpUser(): String {
        val email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.test"
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "pass1234")
        uid = auth.currentUser!!.uid
        auth.signOut()
        FirebaseFirestore.getInstance().collection("account").document(uid).set(SignUpModel(email, "0", id = uid))
        idle()
        return email
    }

    /** Logs [email] in on the login screen and opens the Dashboard it goes to. */
    private fun logIn(email: String) {
        session.setLanguage("en"); session.markOnboarded()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = login.binding as DetailBinding
        form.inputField.setText(email); form.noteInput.setText("pass1234")
        form.actionButton.performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        idle()
    }

    private fun tab(id: Int) { dashboard.findViewById<View>(id).performClick(); idle() }

    private fun home(): HomeFragment {
        tab(R.id.homeFragment)
        return dashboard.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as HomeFragment
    }

    /** Opens the screen the Dashboard started, fills it with [fill] and saves it with [save]. */
    private fun <T : Activity> form(type: Class<T>, intent: Intent, fill: (T) -> Unit) {
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).setup()
        idle()
        fill(screen.get())
        idle()
        screen.pause().stop().destroy()
    }

    private fun addToken(issuer: String) {
        val home = home()
        home.binding.fabButton.takeIf { it.visibility == View.VISIBLE }?.performClick() ?: home.binding.addLayout.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.EnterKey).performClick()
        waitFor { shadowOf(dashboard).peekNextStartedActivity() != null } // after the interstitial of an unpaid user
        form(AddManuallyActivity::class.java, shadowOf(dashboard).nextStartedActivity) {
            val f = it.binding as ProfileFormBinding
            f.emailInput.setText(issuer); f.phoneInput.setText("ann"); f.cityInput.setText("JBSWY3DPEHPK3PXP")
            f.nameInput.setText("6"); f.addressInput.setText("30")
            f.saveButton.performClick()
        }
    }

    /** Picks an entry of the row menu of the token [issuer]: 0 Edit, 2 Remove. */
    private fun tokenMenu(issuer: String, entry: Int) {
        val list = home().binding.recyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.txtTokenSubTitle).text.toString() == issuer }
        row.findViewById<View>(R.id.imgTokenStatus).performClick()
        idle()
        (shadowOf(app).latestPopupWindow.contentView as ListView).performItemClick(null, entry, 0)
        idle()
    }

    private fun editToken(issuer: String, label: String) {
        tokenMenu(issuer, 0)
        form(AddManuallyActivity::class.java, shadowOf(dashboard).nextStartedActivity) {
            val f = it.binding as ProfileFormBinding
            f.phoneInput.setText(label)
            f.saveButton.performClick()
        }
    }

    private fun removeToken(issuer: String) {
        tokenMenu(issuer, 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        idle()
    }

    /** The login form of the vault, new ([entry] null) or editing [entry], as the vault lists open it. */
    private fun saveLogin(entry: AccountEntity?, name: String, password: String) {
        AppConstants.currentAccount = entry
        form(AddPasswordActivity::class.java, Intent(dashboard, AddPasswordActivity::class.java)) {
            val f = it.binding as AddressFormBinding
            f.fourthInput.setText(name); f.thirdInput.setText("https://$name.example")
            f.secondInput.setText("ann"); f.fifthInput.setText(password)
            f.saveButton.performClick()
        }
        AppConstants.currentAccount = null
    }

    /** The delete dialog of the vault lists: the entry is soft-deleted. */
    private fun removeLogin(entry: AccountEntity) {
        GlobalContext.get().get<AccountViewmodel>().fetchAccounts(entry.id.toInt(), 0)
        idle()
    }

    private fun syncNow() {
        tab(R.id.settingsFragment)
        (dashboard.fragment as SettingsFragment).binding.cardFirst.performClick()
        idle()
    }

    private fun logOut() {
        tab(R.id.settingsFragment)
        (dashboard.fragment as SettingsFragment).binding.logoutBtn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Logout Successfully" && tokens().isEmpty() && logins().isEmpty() }
    }

    private fun tokens(): List<AuthToken> = runBlocking { dao.getAll() }
    private fun logins(): List<AccountEntity> = runBlocking { dao.getAccounts() }

    /** The documents of the user's cloud collection [name] (AuthToken or AuthPasswords), as field maps by id. */
    private fun cloud(name: String, type: Class<*>): Map<String, Any> {
        val task = FirebaseFirestore.getInstance().collection("account").document(uid).collection(name).get()
        idle()
        return task.result.documents.associate { it.id to it.toObject(type)!! }
    }

    private fun cloudTokens() = cloud("AuthToken", AuthToken::class.java).mapValues { it.value as AuthToken }
    private fun cloudLogins() = cloud("AuthPasswords", AccountEntity::class.java).mapValues { it.value as AccountEntity }

    /** Adds two tokens (Acme, Bolt) and two vault logins (mail, bank). */
    private fun addTwoOfEach() {
        addToken("Acme"); addToken("Bolt")
        saveLogin(null, "mail", "m-1"); saveLogin(null, "bank", "b-1")
        waitFor { tokens().size == 2 && logins().size == 2 }
    }

    // C1: Sync now uploads new rows (marked synced under their document id), then writes edits over the same
    // documents and deletes the removed rows in the store and then locally.
    @Test
    fun c1_syncNowUploadsNewUpdatesEditedAndDeletesRemovedRows() {
        logIn(signedUpUser())
        addTwoOfEach()
        syncNow()
        waitFor { cloudTokens().size == 2 && cloudLogins().size == 2 && tokens().all { it.isSync == true } && logins().all { it.isSync == true } }
        assertEquals(cloudTokens().keys, tokens().map { it.documentAuthId }.toSet())
        val acmeDoc = tokens().single { it.issuer == "Acme" }.documentAuthId

        editToken("Acme", "ann.lee"); removeToken("Bolt")
        saveLogin(logins().single { it.username == "mail" }, "mail", "m-2"); removeLogin(logins().single { it.username == "bank" })
        waitFor { tokens().size == 1 && logins().size == 1 }
        syncNow()
        waitFor { cloudTokens().size == 1 && cloudLogins().size == 1 && runBlocking { dao.getAllTokens().isEmpty() && dao.getAllAccounts().isEmpty() } }
        assertEquals("ann.lee", cloudTokens().getValue(acmeDoc!!).label)
        assertEquals("m-2", cloudLogins().values.single().password)
        waitFor { tokens().single().isUpdate == true && logins().single().isUpdate == true }
    }

    // C2: the log-out backup uploads the rows and clears the device; logging in on the cleared app restores them.
    @Test
    fun c2_logOutBacksUpAndTheNextLoginRestores() {
        val email = signedUpUser()
        logIn(email)
        addTwoOfEach()
        logOut()
        assertEquals(setOf("Acme", "Bolt"), cloudTokens().values.map { it.issuer }.toSet())
        assertEquals(setOf("mail", "bank"), cloudLogins().values.map { it.username }.toSet())

        session.preferences.edit().clear().commit()
        logIn(email)
        waitFor { tokens().size == 2 && logins().size == 2 }
        assertEquals(setOf("Acme", "Bolt"), tokens().map { it.issuer }.toSet())
        assertEquals(setOf("m-1", "b-1"), logins().map { it.password }.toSet())
    }

    // C2 rule: a backup after Sync now, and another after the restore, write over the same documents.
    @Test
    fun repeatedBackupsDoNotDuplicateDocuments() {
        val email = signedUpUser()
        logIn(email)
        addTwoOfEach()
        syncNow()
        waitFor { tokens().all { it.isSync == true } && logins().all { it.isSync == true } }
        logOut()
        logIn(email)
        waitFor { tokens().size == 2 && logins().size == 2 }
        logOut()
        assertEquals(2, cloudTokens().size)
        assertEquals(2, cloudLogins().size)
    }

    // C1 rule: an edit of a synced token or entry whose cloud document is gone (removed elsewhere) is skipped.
    @Test
    fun editsWhoseCloudDocumentIsGoneAreSkipped() {
        logIn(signedUpUser())
        addToken("Acme"); saveLogin(null, "mail", "m-1")
        waitFor { tokens().size == 1 && logins().size == 1 }
        syncNow()
        waitFor { tokens().all { it.isSync == true } && logins().all { it.isSync == true } }
        val account = FirebaseFirestore.getInstance().collection("account").document(uid)
        cloudTokens().keys.forEach { account.collection("AuthToken").document(it).delete() }
        cloudLogins().keys.forEach { account.collection("AuthPasswords").document(it).delete() }
        idle()
        editToken("Acme", "ann.lee"); saveLogin(logins().single(), "mail", "m-2")
        syncNow()
        idle()
        assertEquals(0, cloudTokens().size + cloudLogins().size)
        assertEquals("ann.lee", tokens().single().label)
    }

    // C1 rule: a token or entry removed before its first upload never reaches the store.
    @Test
    fun rowsRemovedBeforeTheirFirstUploadAreNotUploaded() {
        logIn(signedUpUser())
        addTwoOfEach()
        removeToken("Bolt"); removeLogin(logins().single { it.username == "bank" })
        syncNow()
        waitFor { runBlocking { dao.getAllTokens().isEmpty() && dao.getAllAccounts().isEmpty() } && tokens().single().isSync == true && logins().single().isSync == true }
        idle()
        assertEquals(listOf("Acme"), cloudTokens().values.map { it.issuer })
        assertEquals(listOf("mail"), cloudLogins().values.map { it.username })
    }

    // C1 rule: logged in with sync on but no user id, Sync now uploads nothing and nothing crashes.
    @Test
    fun noUserUploadsNothingAndDoesNotCrash() {
        val crashes = ArrayList<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            session.setLanguage("en"); session.markOnboarded(); session.setLogin(true); session.setSync(true)
            dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            idle()
            addToken("Acme"); saveLogin(null, "mail", "m-1")
            waitFor { tokens().size == 1 && logins().size == 1 }
            syncNow()
            idle()
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(listOf(false), tokens().map { it.isSync })
            assertEquals(listOf(false), logins().map { it.isSync })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
