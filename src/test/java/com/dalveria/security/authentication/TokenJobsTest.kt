/*
 * Robolectric tests drive the authenticator through its real screens and check the results both on
 * screen and in the Room store. Each test first calls home(), which sets session flags, runs
 * FirstActivity, builds DashboardActivity and returns its HomeFragment. The test then clicks
 * views, popups and dialogs. Started screens are not launched on their own: next() builds each one
 * from the intent the previous screen recorded, and receiveResult hands results back. The helpers
 * share the dashboard controller, so home() must run before any of them. Koin is stopped after
 * each test and FileProvider's path cache is cleared before each one.
 */
package com.dalveria.security.authentication

import android.Manifest
import androidx.core.content.FileProvider
import android.app.Activity
import android.graphics.Bitmap
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.ui.binding.ChangeIconBinding
import app.ui.binding.ProfileFormBinding
import app.ui.binding.ScanQrBinding
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.EncryptionType
import com.dalveria.security.authentication.token_data.OtpTokenType
import com.dalveria.security.authentication.token_data.TokenImage
import com.dalveria.security.authentication.token_data.util.TokenCodeUtil
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.FirstActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.QRCodeScannerActivity
import com.dalveria.security.authentication.views.activities.ScanQrCodeActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Two-factor token jobs T1-T9, run from the start path on the Home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TokenJobsTest {

    /**
     * A getter, so every use reads the current test's application rather than one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by home(); homeFragment(), backHome() and the tests read it, so calling them before
     * home() throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboard: ActivityController<DashboardActivity>

    @After
    fun tearDown() { GlobalContext.stopKoin() }

    /** FileProvider keeps its paths per authority in a static cache: drop the one an earlier test's app directory left. */
    @Before
    fun clearFileProviderPaths() {
        // The field is static, hence get(null); without clearing it, t8's shared Uri would resolve
        // against a files directory that no longer exists.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** A paid user (language chosen, onboarded) starts at FirstActivity and lands on Home; an unpaid one reaches the Dashboard as the paywall sends it. */
    private fun home(paid: Boolean = true, vararg seed: AuthToken): HomeFragment {
        // Flags are written before FirstActivity is built, so its routing sees this test's
        // language, onboarding and subscription.
        val session = SessionManager(app)
        session.setLanguage("en"); session.markOnboarded(); session.setSubscription(paid)
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // Seeds go in before the Dashboard exists, so Home shows them the first time it loads.
        runBlocking { seed.forEach { dao.insertToken(it) } }
        if (paid) {
            // The looper advances 4 s so the start FirstActivity posts on the paid path has
            // happened before nextStartedActivity is read.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(first).nextStartedActivity).setup()
        } else {
            // On the unpaid path the Dashboard intent is built here instead of taken from
            // FirstActivity.
            dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(first, DashboardActivity::class.java)).setup()
        }
        return homeFragment()
    }

    private fun homeFragment(): HomeFragment {
        idle()
        // The Dashboard's first fragment hosts Home as its own first child fragment; the cast
        // fails if another screen is there.
        return dashboard.get().supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as HomeFragment
    }

    /** Back on Home after another screen closed. */
    private fun backHome(): HomeFragment {
        // A pause/resume cycle makes Home show database changes made since it last loaded, as the
        // tests' later row checks rely on.
        dashboard.pause().resume()
        return homeFragment()
    }

    /** Runs posted work and lets Room's executors and the view models' coroutines finish. */
    private fun idle() {
        // Each of the 15 rounds runs 20 ms of main-looper time and sleeps 20 ms of real time for
        // background threads, about 300 ms of each in all.
        repeat(15) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    }

    /** Opens the screen [from] started, as the system would. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        // This fails early if the last screen started was some other class than the one expected.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The system closes a screen that finished (after the moment the switch takes). */
    private fun close(screen: ActivityController<out Activity>) {
        // Only screens that called finish() may be closed here.
        assertTrue(screen.get().isFinishing)
        idle()
        // The lifecycle is driven by hand, since Robolectric does not tear down finished
        // activities itself.
        screen.pause().stop().destroy()
        idle()
    }

    /**
     * Looked up on each use, so it is the dao of the Koin context this test started, not one
     * stopped in tearDown.
     */
    private val dao: AuthDao get() = GlobalContext.get().get()
    private fun stored(): List<AuthToken> = runBlocking { dao.getAll() }

    /** RFC 6238's SHA1 secret "12345678901234567890". */
    private val secret = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"

    /**
     * Positional fields: digits 6, counter 0, period 30, plain-text secret, then false, true, true
     * for isSync, isUpdate and isDeleted, as t9's JSON names them.
     */
    private fun token(issuer: String, label: String, type: OtpTokenType) = AuthToken(
        0, "$issuer:$label", null, null, issuer, label, null, type, "SHA1", secret,
        6, 0L, 30, EncryptionType.PLAIN_TEXT, null, false, true, true)

    /** RFC 4226 HOTP with SHA1, computed here apart from the app. */
    private fun hotp(counter: Long, digits: Int = 6): String {
        // The key is the raw ASCII bytes that secret encodes, so this needs no base32 decoding.
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("12345678901234567890".toByteArray(), "HmacSHA1")) }
        // The ByteBuffer is big-endian by default, so counter 1 becomes seven zero bytes then
        // 0x01.
        val h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        // Dynamic truncation: the low four bits of the last byte pick an offset from 0 to 15.
        val o = h[h.size - 1].toInt() and 0xf
        // The four bytes at that offset form a 31-bit integer; masking the first with 0x7f drops
        // the sign bit.
        val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
            ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        // The modulus keeps the last digits and padStart restores leading zeros, e.g. with 6
        // digits, 12345 gives "012345".
        return (bin % Math.pow(10.0, digits.toDouble()).toInt()).toString().padStart(digits, '0')
    }

    private fun rows(home: HomeFragment): List<View> {
        val list = home.binding.recyclerView
        // These are only the child views the RecyclerView has laid out, so the count is the
        // visible rows, not the adapter's size.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps a card of the add popup over the Home button. */
    private fun addPopup(home: HomeFragment, card: Int) {
        // Clicks whichever add control is visible: the floating button if shown, otherwise
        // addLayout.
        val button = if (home.binding.fabButton.visibility == View.VISIBLE) home.binding.fabButton else home.binding.addLayout
        button.performClick()
        // The card is looked up in the newest popup window, the one this click opened.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(card).performClick()
        idle()
    }

    /** Opens a row's menu (its status icon) and picks an entry: 0 Edit, 1 Export, 2 Remove, 3 Change Icon. */
    private fun rowMenu(home: HomeFragment, row: Int, entry: Int) {
        // Row indices follow on-screen order, newest token first.
        rows(home)[row].findViewById<View>(R.id.imgTokenStatus).performClick()
        idle()
        val menu = shadowOf(app).latestPopupWindow
        assertTrue(menu.isShowing)
        (menu.contentView as ListView).performItemClick(null, entry, 0)
        idle()
    }

    private fun fillForm(form: ProfileFormBinding, issuer: String, label: String, secret: String, digits: String, period: String) {
        // Issuer goes to emailInput, label to phoneInput, secret to cityInput, digits to nameInput
        // and period to addressInput; the error checks in t4 use this mapping.
        form.emailInput.setText(issuer); form.phoneInput.setText(label); form.cityInput.setText(secret)
        form.nameInput.setText(digits); form.addressInput.setText(period)
    }

    @Test
    fun t1_homeShowsEmptyStateThenTokensWithLiveCodesAndCountdown() {
        var home = home()
        assertEquals(View.VISIBLE, home.binding.headerLayout.visibility)
        // With no tokens, the header is shown and the list hidden.
        assertEquals(View.GONE, home.binding.recyclerView.visibility)

        runBlocking { dao.insertToken(token("Google", "ann@mail.com", OtpTokenType.TOTP)); dao.insertToken(token("GitHub", "ann", OtpTokenType.HOTP)) }
        home = backHome()
        assertEquals(View.GONE, home.binding.headerLayout.visibility)
        val rows = rows(home)
        assertEquals(2, rows.size)
        // Newest first: the HOTP token shows its counter-0 code, the TOTP token the code of this period.
        assertEquals("GitHub", rows[0].text(R.id.txtTokenSubTitle))
        assertEquals("ann", rows[0].text(R.id.txtTokenTitle))
        assertEquals("755 224", rows[0].text(R.id.txtTokenCode))
        val before = System.currentTimeMillis()
        val code = rows[1].text(R.id.txtTokenCode)
        val after = System.currentTimeMillis()
        // Reads are bracketed by two clock times because a 30 s step may end mid-read. The regex
        // puts a space after each three digits that another digit follows: "123456" becomes "123
        // 456".
        assertTrue(code, code == hotp(before / 30000).replace(Regex("(\\d{3})(?=\\d)"), "$1 ") ||
            code == hotp(after / 30000).replace(Regex("(\\d{3})(?=\\d)"), "$1 "))
        // The countdown shows the seconds left in the period and ticks down.
        val left = rows[1].text(R.id.txtTokenTime).toInt()
        assertTrue("$left", left in 1..30)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // One second of looper time takes one off the countdown; from 1 it wraps to 30, the start
        // of the next period.
        assertEquals(if (left == 1) 30 else left - 1, rows[1].text(R.id.txtTokenTime).toInt())
    }

    @Test
    fun totpCodesFollowRfc6238() {
        // RFC 6238 appendix B: T = 59 s and T = 1111111109 s with 30 s steps, 8 digits.
        val util = TokenCodeUtil()
        fun t(algorithm: String, key: String) = AuthToken(0, null, null, null, "Example", "me", null, OtpTokenType.TOTP,
            algorithm, com.google.common.io.BaseEncoding.base32().encode(key.toByteArray()), 8, 0L, 30, EncryptionType.PLAIN_TEXT)
        val sha1 = t("SHA1", "12345678901234567890")
        // The step index is seconds / 30: 59 gives 1 and 1111111109 gives 37037036.
        assertEquals("94287082", util.generateCode(sha1, 59L / 30))
        assertEquals("07081804", util.generateCode(sha1, 1111111109L / 30))
        assertEquals("46119246", util.generateCode(t("SHA256", "12345678901234567890123456789012"), 59L / 30))
        assertEquals("90693936", util.generateCode(t("SHA512", "1234567890123456789012345678901234567890123456789012345678901234"), 59L / 30))
        // The code shown now is the one of the current 30 s step.
        val now = System.currentTimeMillis()
        val shown = util.createTokenCode(sha1)!!.findCodeForTime(now)!!.code
        // Either step is accepted, since the clock may cross a 30 s boundary between the two
        // reads.
        assertTrue(shown == util.generateCode(sha1, now / 30000) || shown == util.generateCode(sha1, System.currentTimeMillis() / 30000))
    }

    @Test
    fun t2_tappingARowCopiesItsCode() {
        val home = home(true, token("GitHub", "ann", OtpTokenType.HOTP))
        rows(home)[0].performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the digits with no grouping space.
        assertEquals("755224", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun t3_scanningAQrCodeStoresTheToken() {
        var home = home()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addPopup(home, R.id.QrScan)
        val scan = next(dashboard.get(), ScanQrCodeActivity::class.java)
        (scan.get().binding as ScanQrBinding).btnScan.performClick()
        val request = shadowOf(scan.get()).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, request.intent).setup()
        idle()
        supplyQr("otpauth://totp/Dropbox:bob@mail.com?secret=$secret&digits=6&period=30")
        // Supplying a token QR code makes the scanner finish with RESULT_OK, which the next line
        // checks.
        close(scanner)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).resultCode)
        // The scanner's result is handed back to the scan screen by hand, after which the scan
        // screen finishes too.
        shadowOf(scan.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        close(scan)
        home = backHome()
        assertEquals("Dropbox", rows(home)[0].text(R.id.txtTokenSubTitle))
        assertEquals("bob@mail.com", rows(home)[0].text(R.id.txtTokenTitle))
        assertEquals(OtpTokenType.TOTP, stored().single().tokenType)
    }

    @Test
    fun t3_aQrCodeThatIsNoTokenIsReportedAndScanningGoesOn() {
        home()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Built with no intent, the scanner is tested on its own, away from the add flow.
        val scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java).setup()
        idle()
        supplyQr("https://example.com")
        assertEquals("Not a token QR code", ShadowToast.getTextOfLatestToast())
        // The scanner does not finish after a bad code, so a second frame can still be read.
        assertFalse(scanner.get().isFinishing)
        supplyQr("otpauth://hotp/Slack:bob?secret=$secret&counter=0")
        assertTrue(scanner.get().isFinishing)
        assertEquals(OtpTokenType.HOTP, stored().single().tokenType)
    }

    private fun supplyQr(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        // The image is row-major, index = y * 400 + x; dark modules become 0 and light ones 255.
        val luma = ByteArray(400 * 400) { if (matrix.get(it % 400, it / 400)) 0 else 255.toByte() }
        C.CameraDevice.supplyFrame(luma, 400, 400)!!.get(5, TimeUnit.SECONDS)
        idle()
    }

    @Test
    fun t4_addingATokenByHandStoresIt() {
        // An unpaid user: the interstitial comes first, then the form.
        var home = home(paid = false)
        addPopup(home, R.id.EnterKey)
        // The 2 s of looper time let the unpaid interstitial pass before the form's start is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val add = next(dashboard.get(), AddManuallyActivity::class.java)
        val form = add.get().binding as ProfileFormBinding
        fillForm(form, "GitHub", "ann", secret, "8", "60")
        form.stateSpinner.setSelection(1)     // HOTP
        form.countrySpinner.setSelection(1)   // SHA256
        // The optional icon: picked in the gallery, copied into the app's files.
        form.avatarImage.performClick()
        val pick = shadowOf(add.get()).nextStartedActivityForResult
        assertEquals("image/*", pick.intent.type)
        val png = File(app.cacheDir, "icon.png")
        // An 8x8 PNG in the cache dir stands for a gallery image and is returned as a file Uri.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(add.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idle()
        form.saveButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(add.get()).resultCode)
        close(add)
        val token = stored().single()
        assertEquals(OtpTokenType.HOTP, token.tokenType)
        assertEquals("SHA256", token.algorithm)
        assertEquals(8, token.digits)
        assertEquals(60, token.period)
        // The stored imagePath is a Uri string whose file must exist after saving.
        assertTrue(File(Uri.parse(token.imagePath).path!!).exists())
        home = backHome()
        assertEquals("GitHub", rows(home)[0].text(R.id.txtTokenSubTitle))
        assertEquals(10, rows(home)[0].text(R.id.txtTokenCode).length) // "123 456 78"
        // The picked image is shown, not a bundled icon.
        val icon = rows(home)[0].findViewById<ImageView>(R.id.imgToken)
        // The icon may load after the row appears, so this idles up to 20 more times until a
        // drawable is set.
        repeat(20) { if (icon.drawable == null) idle() }
        // -1 means the drawable was not made from a resource id, so the picked file was used.
        assertEquals(-1, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun t4_emptyOrBadFieldsAreRefused() {
        val home = home()
        addPopup(home, R.id.EnterKey)
        val add = next(dashboard.get(), AddManuallyActivity::class.java)
        val form = add.get().binding as ProfileFormBinding
        fillForm(form, "GitHub", "", secret, "6", "30")
        form.saveButton.performClick()
        // Each refusal sets an error on the one field at fault; the form is refilled each time, so
        // only that field is wrong.
        assertEquals(add.get().getString(R.string.field_required), form.phoneInput.error.toString())
        fillForm(form, "GitHub", "ann", secret, "9", "30")
        form.saveButton.performClick()
        assertEquals(add.get().getString(R.string.digits_range), form.nameInput.error.toString())
        fillForm(form, "GitHub", "ann", secret, "six", "30")
        form.saveButton.performClick()
        assertEquals(add.get().getString(R.string.digits_range), form.nameInput.error.toString())
        fillForm(form, "GitHub", "ann", secret, "6", "30s")
        form.saveButton.performClick()
        assertEquals(add.get().getString(R.string.field_required), form.addressInput.error.toString())
        // Four digits are also refused: the screen stays open and nothing is stored.
        fillForm(form, "GitHub", "ann", secret, "4", "30")
        form.saveButton.performClick()
        assertFalse(add.get().isFinishing)
        idle()
        assertTrue(stored().isEmpty())
    }

    @Test
    fun t5_editingATokenRewritesIt() {
        // SHA256 here checks that editing keeps the algorithm the form was not asked to change.
        val original = token("GitHub", "ann", OtpTokenType.HOTP).apply { algorithm = "SHA256" }
        var home = home(true, original)
        rowMenu(home, 0, 0)
        val edit = next(dashboard.get(), AddManuallyActivity::class.java)
        val form = edit.get().binding as ProfileFormBinding
        idle()
        assertEquals("ann", form.phoneInput.text.toString())
        form.phoneInput.setText("ann.lee")
        form.saveButton.performClick()
        close(edit)
        val token = stored().single()
        assertEquals("ann.lee", token.label)
        assertEquals(OtpTokenType.HOTP, token.tokenType)
        assertEquals("SHA256", token.algorithm)
        // token() stored isUpdate as true; saving the edit leaves it false.
        assertEquals(false, token.isUpdate)
        home = backHome()
        assertEquals("ann.lee", rows(home)[0].text(R.id.txtTokenTitle))

        // Adding a token after an edit starts from an empty form and adds, not overwrites.
        addPopup(home, R.id.EnterKey)
        val add = next(dashboard.get(), AddManuallyActivity::class.java)
        val addForm = add.get().binding as ProfileFormBinding
        assertEquals("", addForm.phoneInput.text.toString())
        fillForm(addForm, "Slack", "bob", secret, "6", "30")
        addForm.saveButton.performClick()
        close(add)
        // bob comes before ann.lee, so the edit kept ann's row instead of adding a second one.
        assertEquals(listOf("bob", "ann.lee"), stored().map { it.label })
    }

    @Test
    fun t6_removingATokenAfterConfirming() {
        var home = home(true, token("GitHub", "ann", OtpTokenType.HOTP), token("Slack", "bob", OtpTokenType.TOTP))
        // Row 0 is Slack/bob, the newer seed; cancelling first must leave both tokens.
        rowMenu(home, 0, 2)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(2, stored().size)
        rowMenu(home, 0, 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        idle()
        // Only ann is left, so the delete removed the row the menu was opened on.
        assertEquals(listOf("ann"), stored().map { it.label })
        assertEquals(1, rows(home).size)
        assertEquals("ann", rows(home)[0].text(R.id.txtTokenTitle))
        home = backHome()
        assertEquals(1, rows(home).size)
    }

    @Test
    fun t7_changingATokensIconWithTheFilter() {
        var home = home(true, token("Acme", "ann", OtpTokenType.TOTP))
        rowMenu(home, 0, 3)
        val request = shadowOf(dashboard.get()).nextStartedActivityForResult
        // Menu entry 3 starts ChangeIconActivity for a result; it is built from that request's
        // intent.
        val icons = Robolectric.buildActivity(ChangeIconActivity::class.java, request.intent).setup()
        val screen = icons.get().binding as ChangeIconBinding
        screen.enterUsername.setText("hub")
        idle()
        val list = screen.recyclerList
        // The list is measured and laid out by hand so that the filtered rows become child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount) // GITHUB
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(icons.get()).resultCode)
        close(icons)
        // Picking an icon writes its name to updatedName before the screen closes.
        assertEquals("GITHUB", stored().single().updatedName)
        shadowOf(dashboard.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        home = backHome()
        // The row now shows the bundled GitHub icon resource.
        assertEquals(TokenImage.GITHUB.icon, shadowOf(rows(home)[0].findViewById<ImageView>(R.id.imgToken).drawable).createdFromResId)
    }

    @Test
    fun t8_exportSharesOneTokenAndSavesAll() {
        // External storage is marked mounted before export so that export is not stopped for lack
        // of storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val home = home(true, token("GitHub", "ann", OtpTokenType.HOTP), token("Slack", "bob", OtpTokenType.TOTP))
        val dir = File(app.filesDir, "authenticator_app")

        // Share one: the row menu's Export.
        rowMenu(home, 1, 1)
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.exportName).setText("one")
        dialog.findViewById<View>(R.id.exportShare).performClick()
        assertTrue(File(dir, "one.json").readText().contains("\"label\":\"ann\""))
        assertFalse(File(dir, "one.json").readText().contains("bob"))
        val chooser = shadowOf(dashboard.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream is a content Uri from that FileProvider authority, not a file Uri, and
        // the test reads it back through the content resolver.
        assertEquals("com.example.authenticatorapp.provider", shared.authority)
        assertTrue(app.contentResolver.openInputStream(shared)!!.reader().readText().contains("\"label\":\"ann\""))

        // Save all: Home's Export.
        home.binding.tokensLayout.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.exportSave).performClick()
        // Saving with an empty name sets nameReq on the name field instead of writing a file.
        assertEquals(home.getString(R.string.nameReq), dialog.findViewById<EditText>(R.id.exportName).error.toString())
        dialog.findViewById<EditText>(R.id.exportName).setText("all")
        dialog.findViewById<View>(R.id.exportSave).performClick()
        val all = File(dir, "all.json").readText()
        assertTrue(all.contains("ann") && all.contains("bob"))
        // Saving all writes the file only; unlike share, it starts no activity.
        assertNull(shadowOf(dashboard.get()).nextStartedActivity)
    }

    @Test
    fun t9_paidImportReadsTokensAndRefusesABadFile() {
        var home = home(true, token("Slack", "bob", OtpTokenType.TOTP))
        // An exported file whose token carries the id the stored one has: it is added, not written over it.
        val file = File(app.cacheDir, "backup.json")
        file.writeText("[{\"id\":1,\"name\":\"GitHub:ann\",\"issuer\":\"GitHub\",\"label\":\"ann\",\"tokenType\":\"HOTP\",\"algorithm\":\"SHA1\"," +
            "\"secret\":\"$secret\",\"digits\":6,\"counter\":0,\"period\":30,\"encryptionType\":\"PLAIN_TEXT\",\"isSync\":false,\"isUpdate\":true,\"isDeleted\":true}]")
        // For a paid user manageLayout asks for a file through ACTION_GET_CONTENT.
        home.binding.manageLayout.performClick()
        var request = shadowOf(dashboard.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(dashboard.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        home = backHome()
        // Both labels are stored, so the imported id 1 did not replace Slack/bob.
        assertEquals(listOf("ann", "bob"), stored().map { it.label })
        // The imported HOTP token is listed first and shows its counter-0 code.
        assertEquals("755 224", rows(home)[0].text(R.id.txtTokenCode))

        file.writeText("not a token list")
        home.binding.manageLayout.performClick()
        request = shadowOf(dashboard.get()).nextStartedActivityForResult
        shadowOf(dashboard.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        assertEquals("Invalid File!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The bad file leaves the two stored tokens unchanged.
        assertEquals(2, stored().size)
    }

    @Test
    fun t9_unpaidImportGoesToThePaywall() {
        val home = home(paid = false)
        home.binding.manageLayout.performClick()
        // For an unpaid user the same control starts ProActivity instead of a file picker.
        assertEquals(ProActivity::class.java.name, shadowOf(dashboard.get()).nextStartedActivity.component!!.className)
    }
}
