/*
 * Robolectric UI tests that walk a password vault app from its Dashboard, the way a user would.
 * Each test seeds rows through the Room DAO that Koin provides. It builds the Dashboard and
 * follows every screen change by reading the intent the previous screen started and building that
 * activity from it. It then checks the rows the RecyclerViews render against what the DAO stores,
 * plus the clipboard, toasts, dialogs and SessionManager flags. The lateinit dashboard controller
 * and the cached hub are the shared state, so dashboard() or passwordsTab() must run before next()
 * or openList(). idle() has to follow each action because Room and the view models finish their
 * work off the main looper.
 */
package com.dalveria.security.authentication

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressFormBinding
import app.ui.binding.CategoryBinding
import app.ui.binding.CompactFormBinding
import app.ui.binding.FavBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.PasswordOptionBinding
import app.ui.binding.RegistrationFormBinding
import app.ui.binding.SecureBinding
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.AddCreditCardActivity
import com.dalveria.security.authentication.views.activities.AddIdentityActivity
import com.dalveria.security.authentication.views.activities.AddNoteActivity
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.activities.CategoryActivity
import com.dalveria.security.authentication.views.activities.CreditCardActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity
import com.dalveria.security.authentication.views.activities.NotesActivity
import com.dalveria.security.authentication.views.activities.PasswordActivity
import com.dalveria.security.authentication.views.activities.PasswordOptionActivity
import com.dalveria.security.authentication.views.activities.SecureActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.dalveria.security.authentication.views.fragments.PasswordFragment
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Password vault jobs V1-V10: from the Dashboard's Passwords tab (and Home) on, as the user goes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VaultJobsTest {

    /**
     * A getter rather than a stored value, so each read returns the application Robolectric
     * created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is built on first use against that test's application; JUnit makes a new class
     * instance per test, so nothing carries over between tests.
     */
    private val session by lazy { SessionManager(app) }
    /**
     * Only dashboard() assigns this. passwordsTab, openList and v7's return to the Passwords tab
     * all read it, so they throw UninitializedPropertyAccessException if no Dashboard was built
     * first.
     */
    private lateinit var dashboard: ActivityController<DashboardActivity>
    /**
     * Null until the first openList in a test. After that, every later list in the same test is
     * opened from this one hub, not from a newly built Dashboard.
     */
    private var hub: CategoryActivity? = null

    /**
     * Stops the global Koin context after each test, so the next test's application can start its
     * own graph and its own DAO.
     */
    @After
    fun tearDown() { GlobalContext.stopKoin() }

    /**
     * Resolved from the global Koin context on every read, so it always returns the current test's
     * DAO; it is only usable once the application has started Koin.
     */
    private val dao: AuthDao get() = GlobalContext.get().get()

    /** Runs posted work and lets Room's executor and the view models' coroutines finish. */
    private fun idle() = repeat(15) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /** The Dashboard as the start routing opens it (language chosen, onboarded), on its Home tab. */
    private fun dashboard(): DashboardActivity {
        // Both flags are set before the activity is built, so they are already stored when it
        // reads them during setup.
        session.setLanguage("en"); session.markOnboarded()
        // setup() drives the activity through create, start, postCreate and resume. The controller
        // is kept in the field so the later helpers read the same Dashboard.
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        idle()
        return dashboard.get()
    }

    /** The Passwords tab, chosen in the Dashboard's bottom navigation. */
    private fun passwordsTab(): PasswordFragment {
        // Calls dashboard() again, so every call builds a new Dashboard and overwrites the field;
        // the click goes to the bottom-navigation item.
        dashboard().findViewById<View>(R.id.passwordFragment).performClick()
        idle()
        // The cast throws if the tab switch left a different fragment showing.
        return dashboard.get().fragment as PasswordFragment
    }

    /** Opens the screen [from] started, as the system would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent from the shadow's queue. Each started intent is
        // therefore read once, and a second read for the same start returns null.
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing was started", intent)
        // Comparing class names makes wrong navigation fail here rather than in a later cast.
        assertEquals(type.name, intent.component!!.className)
        // The target is built with the very intent that was started, so its extras (for example
        // which entry to edit) reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** One of the four lists: Passwords tab -> category hub -> the list's card. */
    private fun <T : Activity> openList(screen: Class<T>): ActivityController<T> {
        // First call: opens the Passwords tab, taps backCard and caches the hub it starts. Later
        // calls skip all of that and reuse hub.
        val categories = hub ?: passwordsTab().let {
            it.binding.backCard.performClick()
            next(dashboard.get(), CategoryActivity::class.java).get().also { hub = it }
        }
        // The hub's binding is cast to CategoryBinding to reach its four cards.
        val cards = categories.binding as CategoryBinding
        // Chooses the card by target class. IdentitiesActivity, like any other class, falls to
        // cardRow1, and next() then fails if the hub started something other than the requested
        // screen.
        when (screen) {
            PasswordActivity::class.java -> cards.cardThree
            CreditCardActivity::class.java -> cards.cardOne
            NotesActivity::class.java -> cards.cardTwo
            else -> cards.cardRow1
        }.performClick()
        return next(categories, screen)
    }

    /** A view of a list screen's binding (the four list bindings share these names). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> Activity.part(name: String): T {
        // The cast to BaseActivity<*> lets all four list screens go through this helper even
        // though their binding types differ.
        val binding = (this as BaseActivity<*>).binding
        // Reads the binding's public field by name with reflection. A wrong name throws
        // NoSuchFieldException, and a wrong T only fails where the unchecked result is used.
        return binding.javaClass.getField(name).get(binding) as T
    }

    /** The user comes back to a list after the screen over it closed. */
    private fun back(list: ActivityController<out Activity>) { list.pause().resume(); idle() }

    /**
     * Polls a condition for up to 5000 ms, idling between checks. The final assert turns a
     * condition that never holds into a "timed out" failure instead of a hang.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) idle()
        assertTrue("timed out", done())
    }

    /**
     * The list is measured and laid out by hand at 1080 x 6000 px so its rows bind at once.
     * Children are taken in adapter order, top to bottom, and rows beyond 6000 px would not be
     * attached.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * All four list screens name their RecyclerView recyclerList, so this reaches it through
     * part().
     */
    private fun rows(screen: Activity) = rows(screen.part<RecyclerView>("recyclerList"))

    /** The titles the rows show, top to bottom. */
    private fun titles(list: RecyclerView) = rows(list).map {
        (it.findViewById<TextView>(R.id.txtTitle) ?: it.findViewById(R.id.account_name_text)).text.toString()
    }

    /**
     * Same lookup as above, but returns the rows' titles (txtTitle, or account_name_text where a
     * row has no txtTitle).
     */
    private fun titles(screen: Activity) = titles(screen.part<RecyclerView>("recyclerList"))

    /**
     * runBlocking waits for each suspend insert. Rows go in in argument order, which the
     * newest-first assertions depend on: seeding Mail then Bank shows Bank above Mail.
     */
    private fun seed(vararg entries: AccountEntity) = runBlocking { entries.forEach { dao.insertAccount(it) } }
    /**
     * Looks rows up by category string such as "Login". v8 shows that rows removed through the
     * list are not returned here.
     */
    private fun stored(type: String) = runBlocking { dao.searchAccounts(type) }
    /**
     * primaryClip!! throws if nothing has been copied; only the first clip item's text is read.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * The username doubles as the entry's title. The category strings used by these builders are
     * the same ones stored() is queried with.
     */
    private fun login(name: String, user: String, password: String) =
        AccountEntity(username = name, profileLink = "https://$name.example", email = user, password = password, categoryType = "Login")
    /**
     * A note keeps its body in description.
     */
    private fun note(title: String) = AccountEntity(username = title, description = "body of $title", categoryType = "Notes")
    /**
     * A card's pin is the value the Credit Card list copies in v7.
     */
    private fun card(holder: String, pin: String) =
        AccountEntity(username = holder, cardNumber = "4111", cardType = "Visa", expireMonth = "05", pin = pin, categoryType = "CreditCard")
    /**
     * An identity's email is what the Identities list copies in v7.
     */
    private fun identity(name: String, email: String) = AccountEntity(username = name, email = email, categoryType = "Identities")

    /** The form the list's add button opens. */
    private fun <T : Activity> addForm(list: Activity, form: Class<T>): T {
        // Every list screen names its add button addFab; next() asserts the form class it starts.
        list.part<View>("addFab").performClick()
        return next(list, form).get()
    }

    /**
     * The Passwords tab lists every type together. A row opens its type's form, addCard opens the
     * favourites list, and the hub reaches each of the four lists.
     */
    @Test
    fun v1_passwordsTabShowsEntriesAndOpensFavouritesTheHubAndItsFourLists() {
        seed(login("Mail", "ann", "pw"), note("Groceries"))
        val tab = passwordsTab()
        // Groceries was inserted after Mail and shows first, so this mixed list is also newest
        // first.
        assertEquals(listOf("Groceries", "Mail"), titles(tab.binding.recyclerView))
        rows(tab.binding.recyclerView)[0].performClick()
        // The intent is only inspected here; the note form is never built.
        assertEquals(AddNoteActivity::class.java.name, shadowOf(dashboard.get()).nextStartedActivity.component!!.className)
        tab.binding.addCard.performClick()
        next(dashboard.get(), FavActivity::class.java)
        // openList reuses the cached hub from the second pass on, so all four lists are opened
        // from the same hub activity.
        for (screen in listOf(PasswordActivity::class.java, CreditCardActivity::class.java, NotesActivity::class.java, IdentitiesActivity::class.java)) {
            openList(screen)
        }
    }

    @Test
    fun v2_aListShowsOnlyItsTypeNewestFirst() {
        // Seed order is Mail, Groceries, Bank, then a card.
        seed(login("Mail", "ann", "pw1"), note("Groceries"), login("Bank", "ann", "pw2"), card("Ann", "1234"))
        val logins = openList(PasswordActivity::class.java).get()
        // Only the two logins appear, newest (Bank) first; the note and the card are left out.
        assertEquals(listOf("Bank", "Mail"), titles(logins))
        // With rows present searchLayout is GONE. The Identities list has no seeded rows and shows
        // it VISIBLE, as v8's emptied list does.
        assertEquals(View.GONE, logins.part<View>("searchLayout").visibility)
        val cards = openList(CreditCardActivity::class.java).get()
        assertEquals(listOf("Ann"), titles(cards))
        assertEquals(View.VISIBLE, openList(IdentitiesActivity::class.java).get().part<View>("searchLayout").visibility)
    }

    /**
     * Each list gets two seeded entries. A search text matching only one of them is applied, then
     * the search box is emptied.
     */
    @Test
    fun searchNarrowsEachListAndAnEmptiedBoxWidensIt() {
        seed(login("Mail", "ann@mail.example", "pw1"), login("Bank", "bob", "pw2"), note("Groceries"), note("Books"),
            card("Ann", "1"), card("Bob", "2"), identity("Home", "ann@home.example"), identity("Work", "ann@work.example"))
        for ((screen, text, found) in listOf(
            Triple(PasswordActivity::class.java, "mail.ex", "Mail"), Triple(NotesActivity::class.java, "Gro", "Groceries"),
            Triple(CreditCardActivity::class.java, "bo", "Bob"), Triple(IdentitiesActivity::class.java, "work", "Work"))) {
            val list = openList(screen).get()
            val all = titles(list)
            // Confirms both entries are shown before filtering, so the narrowing checked below is
            // real.
            assertEquals(2, all.size)
            list.part<TextView>("searchInput").text = text
            // The filter is applied by tapping bottomContainer after the text is set.
            list.part<View>("bottomContainer").performClick()
            idle()
            // The message is the screen's name, so a failure says which list it was.
            assertEquals(screen.simpleName, listOf(found), titles(list))
            // Clearing the box needs no tap: after idle() alone, the list must show both entries
            // again.
            list.part<TextView>("searchInput").text = ""
            idle()
            assertEquals(screen.simpleName, all, titles(list))
        }
    }

    @Test
    fun v3_addAndEditALoginWithTheGenerateSheetInTheForm() {
        val list = openList(PasswordActivity::class.java)
        var form = addForm(list.get(), AddPasswordActivity::class.java)
        var fields = form.binding as AddressFormBinding
        fields.fourthInput.setText("Mail"); fields.thirdInput.setText("https://mail.example"); fields.secondInput.setText("ann")
        // itemsLayout opens the generator sheet; dialogBinding is non-null only after that.
        fields.itemsLayout.performClick()
        val sheet = form.dialogBinding!!
        val offered = sheet.password.text.toString()
        sheet.refresh.performClick()
        val generated = sheet.password.text.toString()
        // refresh must replace the password the sheet offered first.
        assertNotEquals(offered, generated)
        // use copies the shown password into fifthInput and closes the sheet's dialog.
        sheet.use.performClick()
        assertEquals(generated, fields.fifthInput.text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        fields.saveButton.performClick()
        // A valid save finishes the form.
        assertTrue(form.isFinishing)
        // Pausing and resuming the list replays its return to the foreground, so it reloads and
        // shows the new row.
        back(list)
        form = addForm(list.get(), AddPasswordActivity::class.java)
        fields = form.binding as AddressFormBinding
        fields.fourthInput.setText("Bank"); fields.thirdInput.setText("https://bank.example"); fields.secondInput.setText("bob")
        // This time the password is typed instead of generated.
        fields.fifthInput.setText("s3cret")
        fields.saveButton.performClick()
        back(list)
        assertEquals(listOf("Bank", "Mail"), titles(list.get()))

        // Row 1 is Mail, the older entry; tapping it starts the form with that entry already
        // filled in.
        rows(list.get())[1].performClick()
        form = next(list.get(), AddPasswordActivity::class.java).get()
        fields = form.binding as AddressFormBinding
        assertEquals("ann", fields.secondInput.text.toString())
        // The generated password was saved and read back into fifthInput.
        assertEquals(generated, fields.fifthInput.text.toString())
        fields.firstInput.setText("work mail")
        fields.saveButton.performClick()
        back(list)
        // single with a predicate throws on zero or several matches, so an edit that inserted a
        // copy fails here as well as in the count check below. firstInput ends up in description.
        val mail = stored("Login").single { it.username == "Mail" }
        assertEquals("work mail", mail.description)
        assertEquals(generated, mail.password)
        assertEquals(2, stored("Login").size)
    }

    @Test
    fun v4_addAndEditANoteKeepingItsFavouriteMark() {
        val list = openList(NotesActivity::class.java)
        // Groceries is saved first, then Books.
        for ((title, body) in listOf("Groceries" to "milk", "Books" to "novel")) {
            val form = addForm(list.get(), AddNoteActivity::class.java)
            (form.binding as CompactFormBinding).titleInput.setText(title)
            (form.binding as CompactFormBinding).bodyInput.setText(body)
            (form.binding as CompactFormBinding).submitButton.performClick()
            assertTrue(form.isFinishing)
            back(list)
        }
        // Books, saved last, is on top.
        assertEquals(listOf("Books", "Groceries"), titles(list.get()))
        // Marks Groceries (row 1) as a favourite; idle() lets the update finish before the row is
        // opened.
        rows(list.get())[1].findViewById<View>(R.id.fav_icon).performClick()
        idle()
        rows(list.get())[1].performClick()
        val form = next(list.get(), AddNoteActivity::class.java).get()
        assertEquals("milk", (form.binding as CompactFormBinding).bodyInput.text.toString())
        (form.binding as CompactFormBinding).bodyInput.setText("milk, eggs")
        (form.binding as CompactFormBinding).submitButton.performClick()
        back(list)
        val groceries = stored("Notes").single { it.username == "Groceries" }
        assertEquals("milk, eggs", groceries.description)
        // The favourite mark survives the edit, so saving the form does not reset favValue.
        assertEquals(true, groceries.favValue)
        // Editing does not move Groceries to the top; the order stays as it was saved.
        assertEquals(listOf("Books", "Groceries"), titles(list.get()))
    }

    /**
     * Pairs values with fields by position. zip stops at the shorter list, so passing fewer values
     * leaves the later fields untouched. v5 shows the pairing: confirmInput = holder, emailInput =
     * number, notesInput = type, passwordInput = month, phoneInput = pin, nameInput = description.
     */
    private fun fillCard(form: LoginFormBinding, vararg values: String) =
        listOf(form.confirmInput, form.emailInput, form.notesInput, form.passwordInput, form.phoneInput, form.addressInput, form.nameInput)
            .zip(values).forEach { (field, value) -> field.setText(value) }

    @Test
    fun v5_addAndEditACard() {
        val list = openList(CreditCardActivity::class.java)
        // The sixth value goes to addressInput, which requiredFieldsAreRefusedWhenEmpty shows may
        // not be blank. The second card leaves the description empty.
        for (values in listOf(arrayOf("Ann", "4111", "Visa", "05", "1234", "999", "work"), arrayOf("Bob", "5500", "Master", "11", "4321", "123", ""))) {
            val form = addForm(list.get(), AddCreditCardActivity::class.java)
            fillCard(form.binding as LoginFormBinding, *values)
            (form.binding as LoginFormBinding).submitButton.performClick()
            assertTrue(form.isFinishing)
            back(list)
        }
        // Bob, saved second, is shown first.
        assertEquals(listOf("Bob", "Ann"), titles(list.get()))
        rows(list.get())[1].performClick()
        val form = next(list.get(), AddCreditCardActivity::class.java).get()
        val fields = form.binding as LoginFormBinding
        // addressInput is not among the fields compared after reopening.
        assertEquals(listOf("Ann", "4111", "Visa", "05", "1234", "work"),
            listOf(fields.confirmInput, fields.emailInput, fields.notesInput, fields.passwordInput, fields.phoneInput, fields.nameInput).map { it.text.toString() })
        // passwordInput holds the expiry month, so this changes "05" to "06".
        fields.passwordInput.setText("06")
        fields.submitButton.performClick()
        back(list)
        val ann = stored("CreditCard").single { it.username == "Ann" }
        assertEquals(listOf("4111", "Visa", "06", "1234", "work"), listOf(ann.cardNumber, ann.cardType, ann.expireMonth, ann.pin, ann.description))
        assertEquals(listOf("Bob", "Ann"), titles(list.get()))
    }

    /**
     * Same order as identityValues() below, so zipping pairs each field with the entity property
     * it is saved into.
     */
    private fun identityFields(form: RegistrationFormBinding) = listOf(form.etUsername, form.etFirstName, form.etLastName, form.etSex,
        form.etBirthDate, form.etOccupation, form.etCompany, form.etDepartment, form.etJobTitle, form.etAddress, form.etEmail,
        form.etHomePhone, form.etCellPhone, form.etDescription)

    private fun AccountEntity.identityValues() = listOf(username, firstName, lastName, sex, birthDate, occupation, company,
        department, jobTitle, address, email, homePhone, cellPhone, description)

    @Test
    fun v6_addAndEditAnIdentity() {
        val list = openList(IdentitiesActivity::class.java)
        // Fourteen values, one for each of the fourteen fields.
        val values = listOf("Home", "Ann", "Lee", "f", "1990-01-01", "chemist", "Acme", "Lab", "Head", "1 Road", "ann@home.example", "555-1", "555-2", "main")
        var form = addForm(list.get(), AddIdentityActivity::class.java)
        identityFields(form.binding as RegistrationFormBinding).zip(values).forEach { (field, value) -> field.setText(value) }
        (form.binding as RegistrationFormBinding).btnSave.performClick()
        back(list)
        // single() confirms only one identity was stored, and all fourteen values came back
        // unchanged.
        assertEquals(values, stored("Identities").single().identityValues())
        // The second identity is saved with only its username filled in.
        form = addForm(list.get(), AddIdentityActivity::class.java)
        (form.binding as RegistrationFormBinding).etUsername.setText("Work")
        (form.binding as RegistrationFormBinding).btnSave.performClick()
        back(list)
        // Work, saved last, is listed first.
        assertEquals(listOf("Work", "Home"), titles(list.get()))

        rows(list.get())[1].performClick()
        form = next(list.get(), AddIdentityActivity::class.java).get()
        val fields = identityFields(form.binding as RegistrationFormBinding)
        // Reopening Home fills every field from the stored row.
        assertEquals(values, fields.map { it.text.toString() })
        (form.binding as RegistrationFormBinding).etCompany.setText("Globex")
        (form.binding as RegistrationFormBinding).btnSave.performClick()
        back(list)
        // Only company changes; every other value must be stored as before.
        assertEquals(values.map { if (it == "Acme") "Globex" else it }, stored("Identities").single { it.username == "Home" }.identityValues())
    }

    @Test
    fun requiredFieldsAreRefusedWhenEmpty() {
        val logins = openList(PasswordActivity::class.java).get()
        val login = addForm(logins, AddPasswordActivity::class.java)
        val loginFields = login.binding as AddressFormBinding
        // An empty save puts an error on fourthInput first.
        loginFields.saveButton.performClick()
        assertNotNull(loginFields.fourthInput.error)
        loginFields.fourthInput.setText("Mail"); loginFields.thirdInput.setText("https://mail.example"); loginFields.secondInput.setText("ann")
        loginFields.saveButton.performClick()
        // With name, link and username filled in, the missing password in fifthInput is refused,
        // and the form stays open.
        assertNotNull(loginFields.fifthInput.error)
        assertFalse(login.isFinishing)

        // openList reuses the hub, so each form comes from a list opened off the same hub.
        val note = addForm(openList(NotesActivity::class.java).get(), AddNoteActivity::class.java)
        (note.binding as CompactFormBinding).submitButton.performClick()
        assertNotNull((note.binding as CompactFormBinding).titleInput.error)
        assertFalse(note.isFinishing)

        val card = addForm(openList(CreditCardActivity::class.java).get(), AddCreditCardActivity::class.java)
        // Only the sixth value (addressInput) is blank, and that alone is refused.
        fillCard(card.binding as LoginFormBinding, "Ann", "4111", "Visa", "05", "1234", "", "work")
        (card.binding as LoginFormBinding).submitButton.performClick()
        assertNotNull((card.binding as LoginFormBinding).addressInput.error)
        assertFalse(card.isFinishing)

        // A first name without a username is refused.
        val person = addForm(openList(IdentitiesActivity::class.java).get(), AddIdentityActivity::class.java)
        (person.binding as RegistrationFormBinding).etFirstName.setText("Ann")
        (person.binding as RegistrationFormBinding).btnSave.performClick()
        assertNotNull((person.binding as RegistrationFormBinding).etUsername.error)
        assertFalse(person.isFinishing)
        // After idle(), the DAO holds no rows at all, so none of the refused forms wrote anything.
        idle()
        assertTrue(runBlocking { dao.getAccounts() }.isEmpty())
    }

    @Test
    fun v7_copyAFieldToggleFavouritesAndTheFavouritesList() {
        seed(login("Mail", "ann", "pw-1"), note("Groceries"), card("Ann", "4321"), identity("Home", "ann@home.example"))
        // What each list's copy icon puts on the clipboard: the login's password, the note's
        // title, the card's pin, the identity's email.
        for ((screen, copied) in listOf(PasswordActivity::class.java to "pw-1", NotesActivity::class.java to "Groceries",
            CreditCardActivity::class.java to "4321", IdentitiesActivity::class.java to "ann@home.example")) {
            val list = openList(screen).get()
            val row = rows(list)[0]
            (row.findViewById<View>(R.id.imgPasswordCopy) ?: row.findViewById(R.id.edit_icon)).performClick()
            // Every copy also shows the same "Text Copied" toast.
            assertEquals(copied, clipboard())
            assertEquals("Text Copied", ShadowToast.getTextOfLatestToast())
            // The first of the two ids a row has is tapped to mark a favourite. The card row is
            // skipped, so three of the four entries become favourites.
            if (screen != CreditCardActivity::class.java) (row.findViewById<View>(R.id.imgPasswordVisibility) ?: row.findViewById(R.id.fav_icon)).performClick()
            idle()
        }
        // Favourites come back newest first: identity, then note, then login.
        assertEquals(listOf("Home", "Groceries", "Mail"), runBlocking { dao.getFavouriteAccounts() }.map { it.username })

        (dashboard.get().fragment as PasswordFragment).binding.addCard.performClick()
        // The dashboard field still holds the Dashboard built by the first openList, still on its
        // Passwords tab.
        val favourites = next(dashboard.get(), FavActivity::class.java).get()
        val list = (favourites.binding as FavBinding).recyclerList
        assertEquals(listOf("Home", "Groceries", "Mail"), titles(list))
        // In the favourites list, the identity's copy icon copies its title "Home", not the email
        // the Identities list copies.
        rows(list)[0].findViewById<View>(R.id.edit_icon).performClick()
        assertEquals("Home", clipboard())
        // Un-marking Groceries (row 1) drops it from the favourites list and clears favValue in
        // storage.
        rows(list)[1].findViewById<View>(R.id.fav_icon).performClick()
        idle()
        assertEquals(listOf("Home", "Mail"), titles(list))
        assertEquals(false, stored("Notes").single().favValue)
        rows(list)[1].performClick()
        // Row 1 is now Mail, and it opens the login form.
        assertEquals(AddPasswordActivity::class.java.name, shadowOf(favourites).nextStartedActivity.component!!.className)
    }

    /** Taps a row's delete icon and answers the confirm dialog. */
    private fun delete(row: View, confirm: Boolean) {
        (row.findViewById<View>(R.id.imgDelete) ?: row.findViewById(R.id.delete_icon)).performClick()
        // The delete icon opens a dialog holding btnDelete and btnCancel.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(if (confirm) R.id.btnDelete else R.id.btnCancel).performClick()
        // Either button closes the dialog; idle() then lets the removal finish.
        assertFalse(dialog.isShowing)
        idle()
    }

    @Test
    fun v8_deleteAsksFirstThenSoftDeletesAndShowsTheEmptyState() {
        // Books is seeded last and therefore sits in row 0.
        seed(note("Groceries"), note("Books"))
        val list = openList(NotesActivity::class.java).get()
        // Cancelling leaves both notes in place.
        delete(rows(list)[0], confirm = false)
        assertEquals(listOf("Books", "Groceries"), titles(list))
        delete(rows(list)[0], confirm = true)
        assertEquals(listOf("Groceries"), titles(list))
        // Books, just removed, is the only row getAllAccounts returns here, while the kept
        // Groceries is not among them.
        assertEquals(listOf("Books"), runBlocking { dao.getAllAccounts() }.map { it.username })
        // searchLayout stays GONE while a row remains.
        assertEquals(View.GONE, list.part<View>("searchLayout").visibility)
        delete(rows(list)[0], confirm = true)
        assertEquals(emptyList<String>(), titles(list))
        // Once the last row is removed, searchLayout becomes VISIBLE and addFab is hidden.
        assertEquals(View.VISIBLE, list.part<View>("searchLayout").visibility)
        assertEquals(View.GONE, list.part<View>("addFab").visibility)
        // Removed rows are not returned by the category lookup.
        assertTrue(stored("Notes").isEmpty())
    }

    @Test
    fun theLoginsTitleSendsRemovedEntriesToTheCloud() {
        // A logged-in user id is set; the cloud path below is built from the same id.
        session.setLogin(true); session.setUser("uid-1")
        seed(login("Mail", "ann", "pw"))
        val id = stored("Login").single().id
        val cloud = FirebaseFirestore.getInstance().collection("account").document("uid-1").collection("AuthPasswords")
        cloud.document().set(mapOf("id" to id, "username" to "Mail"))
        val list = openList(PasswordActivity::class.java).get()
        delete(rows(list)[0], confirm = true)
        // Tapping totalText on the logins list starts the cloud removal.
        list.part<View>("totalText").performClick()
        // Waits until no removed rows are left locally, which ends the local side of the removal.
        waitFor { runBlocking { dao.getAllAccounts() }.isEmpty() }
        val remaining = cloud.get()
        // Runs the main looper so the query task delivers its result before it is read.
        ShadowLooper.idleMainLooper()
        // The cloud document that carried the removed row's id is gone.
        assertTrue(remaining.result!!.isEmpty)
    }

    @Test
    fun v9_passwordGeneratorFromHomeSetsLengthClassesAndRegeneratesCopiesShares() {
        // The Dashboard opens on its Home tab, whose fragment is a HomeFragment.
        val home = dashboard().fragment as HomeFragment
        home.binding.menuImage.performClick()
        // Advances the main looper by two seconds before looking for the started screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val screen = next(dashboard.get(), PasswordOptionActivity::class.java).get()
        val b = screen.binding as PasswordOptionBinding
        // The starting length is 23, and the password shown has exactly that many characters.
        assertEquals("23", b.tvLength.text.toString())
        assertEquals(23, b.etPassword.text!!.length)
        b.llMin.performClick()
        b.llMin.performClick()
        b.llPlus.performClick()
        // After these three taps, the shown length and the session's stored length are both 24.
        assertEquals("24", b.tvLength.text.toString())
        assertEquals(24, session.passwordLength)
        b.capchar.performClick(); b.numchar.performClick(); b.specchar.performClick()
        // The three taps turn off capitals, digits and special characters in the session.
        assertFalse(session.isLargeChar || session.isNumChar || session.isSpecialChar)
        b.ivMinus.performClick()
        val password = b.etPassword.text.toString()
        // ivMinus regenerates the password; with only lowercase left, it must be exactly 24
        // letters a to z.
        assertTrue(password, password.matches(Regex("[a-z]{24}")))
        b.btnClose.performClick()
        // btnClose copies the password to the clipboard.
        assertEquals(password, clipboard())
        b.btnDone.performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // btnDone starts a chooser whose wrapped intent carries the password as EXTRA_TEXT.
        assertEquals(password, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // A fresh generator screen reads its settings from the session: length 24, digits off,
        // lowercase on.
        val again = Robolectric.buildActivity(PasswordOptionActivity::class.java).setup().get().binding as PasswordOptionBinding
        assertEquals("24", again.tvLength.text.toString())
        assertFalse(again.numchar.isChecked)
        assertTrue(again.smallchar.isChecked)
    }

    @Test
    fun v10_securityScreenFromHomeBiometricSwitchesAndChangePasscodeDialog() {
        val home = dashboard().fragment as HomeFragment
        home.binding.securityCard.performClick()
        val screen = next(dashboard.get(), SecureActivity::class.java).get()
        val b = screen.binding as SecureBinding
        // mainLayout is hidden until bioSwitch is tapped.
        assertEquals(View.GONE, b.mainLayout.visibility)
        b.bioSwitch.performClick()
        assertEquals(View.VISIBLE, b.mainLayout.visibility)
        b.backUpSwitch.performClick()
        // Each tap on backUpSwitch flips the session's auth flag, on and then off again.
        assertTrue(session.isAuth())
        b.backUpSwitch.performClick()
        assertFalse(session.isAuth())
        b.viewKey.performClick()
        // idle() lets the dialog fragment's transaction commit, so the tag lookup finds it.
        idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("ChangePasswordDialog") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        // The shown dialog contains the passcode view.
        assertNotNull(dialog.dialog!!.findViewById(R.id.passcodeView))
        b.tvKey.performClick()
        // tvKey closes the security screen.
        assertTrue(screen.isFinishing)
    }
}
