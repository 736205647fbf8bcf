/*
 * Drives the guide screens under Robolectric against the Firestore "guide" collection. Each test
 * seeds documents, opens the list through the dashboard's Settings tab, then taps through the
 * list, details, full-image and help screens. Before every test, the @Before step deletes all
 * guide documents. The helpers share one pattern: perform a click, drain the main looper so queued
 * callbacks and activity starts run, then build the next activity from the intent the previous one
 * recorded. The hidden add screens are reached by tapping a view 21 times, and image picks are
 * answered with a freshly written PNG.
 */
package com.dalveria.security.authentication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.models.AddGuideDetailsModel
import com.dalveria.security.authentication.models.AddGuideModel
import com.dalveria.security.authentication.views.activities.AddGuideActivity
import com.dalveria.security.authentication.views.activities.AddGuideDetailsActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.GuideDetailsActivity
import com.dalveria.security.authentication.views.activities.GuideFullImageActivity
import com.dalveria.security.authentication.views.activities.HowUseActivity
import com.dalveria.security.authentication.views.activities.SupportActivity
import com.dalveria.security.authentication.views.activities.ViewActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs G1-G4: the guides (cloud store) and the help screens, reached from Settings -> Guides. */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {

    /**
     * Shared by seeding, clearing and the read-backs, so all of them see the same store the
     * screens write to.
     */
    private val firestore = FirebaseFirestore.getInstance()

    @Before
    fun clearGuides() {
        // The query only completes once the main looper is drained, so the result is read after
        // the idle call.
        val task = firestore.collection("guide").get()
        ShadowLooper.idleMainLooper()
        // Deleting each returned document leaves the list empty, which the empty-state test and
        // the single() checks depend on.
        task.result.documents.forEach { it.reference.delete() }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Koin is started again by each test's application, so the global container is stopped after
     * every test.
     */
    @After
    fun tearDown() { GlobalContext.stopKoin() }

    /**
     * Returns the activity that the given one started, already created, started and resumed. The
     * first idle lets delayed or posted starts happen. The class-name check makes a wrong
     * navigation fail here instead of later.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        val activity = Robolectric.buildActivity(type, next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity
    }

    /** Dashboard -> Settings tab -> Guides row. */
    private fun guides(): GuideActivity {
        // Language and onboarding flags are written before the dashboard is built.
        SessionManager(RuntimeEnvironment.getApplication()).run { setLanguage("en"); markOnboarded() }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dashboard.findViewById<View>(R.id.settingsFragment).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (dashboard.fragment as SettingsFragment).binding.itemFrameC.performClick()
        return follow(dashboard, GuideActivity::class.java)
    }

    /**
     * A RecyclerView creates its child rows only during layout. Measuring exactly 1000 by 4000
     * pixels and laying out gives it room to attach every seeded row, so childCount equals the
     * number of items shown.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Reads only the rows currently laid out, so it reflects whatever filter the search box
     * applied.
     */
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.txtTitle).text.toString() }

    private fun seedGuide(title: String, stepImage: String? = null): String {
        val guide = firestore.collection("guide").document()
        guide.set(AddGuideModel(title = title, description = "How to turn on 2FA", type = "From Mobile"))
        if (stepImage != null) {
            guide.collection("details").document().set(AddGuideDetailsModel(steps = 1, title = "Open security", description = "Settings > Security", image = stepImage))
        }
        // Drains the looper so both writes land before the list screen queries the store.
        ShadowLooper.idleMainLooper()
        return guide.id
    }

    /**
     * Writes a real 8x8 PNG into the cache dir and returns its file URI string, so later checks
     * can confirm that a stored image path points at an existing file.
     */
    private fun stepImage(): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "step.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    @Test
    fun guidesListFromTheCloudStoreWithASearchThatNarrowsAndWidens() {
        // Three guides; two of the titles share a leading letter and one does not.
        seedGuide("Google"); seedGuide("GitHub"); seedGuide("Discord")
        val list = guides()
        val b = list.binding
        assertEquals(setOf("Google", "GitHub", "Discord"), titles(b.recyclerList).toSet())
        // Three letters match one title only.
        b.searchInput.setText("goo")
        assertEquals(listOf("Google"), titles(b.recyclerList))
        // A single letter matches two of the three titles, so the list widens again.
        b.searchInput.setText("g")
        assertEquals(setOf("Google", "GitHub"), titles(b.recyclerList).toSet())
        // Clearing the box restores all three rows once the looper has run.
        b.searchInput.setText("")
        ShadowLooper.idleMainLooper()
        assertEquals(3, titles(b.recyclerList).size)
    }

    @Test
    fun emptyCloudStoreShowsTheEmptyState() {
        // The collection was emptied before the test, so the list screen finds no guides.
        val list = guides()
        assertEquals(View.VISIBLE, list.binding.rightImage.visibility)
        assertEquals(View.GONE, list.binding.recyclerList.visibility)
    }

    @Test
    fun guideDetailsShowTheStepsAndTheFullImage() {
        val image = stepImage()
        // Seeds one guide with exactly one step that carries the PNG's URI.
        seedGuide("Google", image)
        val list = guides()
        rows(list.binding.recyclerList)[0].performClick()
        ShadowLooper.idleMainLooper()
        // The controller is kept so the lifecycle can be driven later; follow() would return only
        // the activity.
        val controller = Robolectric.buildActivity(GuideDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val details = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals("Google", details.binding.titleText.text.toString())
        val steps = rows(details.binding.recyclerList)
        assertEquals(1, steps.size)
        steps[0].performClick()
        val full = follow(details, GuideFullImageActivity::class.java)
        // The full-image screen receives the step's image URI under the "key" extra.
        assertEquals(image, full.intent.getStringExtra("key"))
        // Back from the image: the steps are read again, not added twice.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(1, rows(details.binding.recyclerList).size)
    }

    /**
     * Expects a GET_CONTENT request started for a result, then answers it with RESULT_OK and a new
     * PNG's URI, as a picker would.
     */
    private fun pickImage(activity: Activity) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(stepImage())))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun hiddenAdminPathAddsAGuideAndAStepWithItsImage() {
        val list = guides()
        // 21 taps on the empty-state text open the add-guide screen.
        repeat(21) { list.binding.emptyText.performClick() }
        val add = follow(list, AddGuideActivity::class.java)
        add.binding.firstInput.setText("Twitch")
        add.binding.secondInput.setText("Turn on 2FA in Twitch")
        add.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Successfully Added", ShadowToast.getTextOfLatestToast())

        // The list is rebuilt from its original intent so it queries the store again and shows the
        // guide just saved.
        val reopened = Robolectric.buildActivity(GuideActivity::class.java, list.intent).setup().get()
        ShadowLooper.idleMainLooper()
        rows(reopened.binding.recyclerList)[0].performClick()
        val details = follow(reopened, GuideDetailsActivity::class.java)
        // The same 21-tap gesture on the details title opens the add-step screen.
        repeat(21) { details.binding.titleText.performClick() }
        val addStep = follow(details, AddGuideDetailsActivity::class.java)
        addStep.binding.thumbnailImage.performClick()
        pickImage(addStep)
        // The step number goes into the field named emailInput, the title into nameInput and the
        // description into phoneInput.
        addStep.binding.emailInput.setText("1")
        addStep.binding.nameInput.setText("Open settings")
        addStep.binding.phoneInput.setText("Security > Two-factor")
        addStep.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()
        assertEquals("Successfully Added", ShadowToast.getTextOfLatestToast())

        // single() fails unless exactly one guide exists, which holds only because the collection
        // was cleared first.
        val guide = firestore.collection("guide").get().also { ShadowLooper.idleMainLooper() }.result.documents.single()
        assertEquals("Twitch", guide.toObject(AddGuideModel::class.java)!!.title)
        val stepsTask = guide.reference.collection("details").get()
        ShadowLooper.idleMainLooper()
        val step = (stepsTask.result as QuerySnapshot).documents.single().toObject(AddGuideDetailsModel::class.java)!!
        assertEquals("Open settings", step.title)
        // The saved step keeps the picked file's URI, and its path still names an existing file.
        assertTrue(File(Uri.parse(step.image).path!!).isFile)
    }

    @Test
    fun addingAStepWithoutAnImageIsRefused() {
        seedGuide("Google")
        val list = guides()
        rows(list.binding.recyclerList)[0].performClick()
        val details = follow(list, GuideDetailsActivity::class.java)
        repeat(21) { details.binding.titleText.performClick() }
        val addStep = follow(details, AddGuideDetailsActivity::class.java)
        addStep.binding.emailInput.setText("1")
        addStep.binding.nameInput.setText("Open settings")
        addStep.binding.phoneInput.setText("Security")
        // No image was picked, so the save is refused at once, before any write.
        addStep.binding.actionButton.performClick()
        assertEquals("Select Image First!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun howToUseOpensItsHelpTopics() {
        val list = guides()
        list.binding.cardContainer.performClick()
        val howUse = follow(list, HowUseActivity::class.java)
        howUse.findViewById<View>(0x7f09036a).performClick()
        val topic = follow(howUse, ViewActivity::class.java)
        // The first help topic lists three entries.
        assertEquals(3, rows(topic.binding.recyclerView).size)
        // A row recycled from the topic without an icon (the third) shows its card again for one with an icon.
        val topics = topic.binding.recyclerView.adapter!!
        // Binding one holder first to position 2 and then to position 0 reproduces recycling
        // without scrolling.
        val row = topics.createViewHolder(topic.binding.recyclerView, 0)
        topics.bindViewHolder(row, 2)
        topics.bindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.card).visibility)
        // This option opens the same ViewActivity, but this time with its info card shown.
        howUse.findViewById<View>(0x7f09016d).performClick()
        val info = follow(howUse, ViewActivity::class.java)
        assertEquals(View.VISIBLE, info.binding.infoCard.visibility)
        howUse.findViewById<View>(0x7f0900d5).performClick()
        follow(howUse, SupportActivity::class.java)
    }
}
