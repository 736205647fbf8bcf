/*
 * Dispatches a single callback argument to one of many screen-level actions, chosen by the integer
 * kind fixed at construction. Each branch casts the stored target to the one class it expects, and
 * casts p1 to the argument type that branch reads, so a kind paired with the wrong target or
 * argument fails with a ClassCastException. Most branches update fields, lists or views on an
 * activity or fragment and return Unit, while a few return whatever the delegated call returns.
 * Kinds with no branch of their own fall through to the settings-fragment handling at the end.
 */
package app.readonly

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.navigation.NavBackStackEntry
import app.auth.entities.CategoryEntity
import app.support.DelayedAction
import app.ui.binding.FavBinding
import app.ui.binding.PreferencesBinding
import com.dalveria.security.authentication.models.AddGuideDetailsModel
import com.dalveria.security.authentication.models.LanguageModel
import com.dalveria.security.authentication.token_data.TokenImage
import items.IconItem
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.AddCreditCardActivity
import com.dalveria.security.authentication.views.activities.AddGuideActivity
import com.dalveria.security.authentication.views.activities.AddIdentityActivity
import com.dalveria.security.authentication.views.activities.AddNoteActivity
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.activities.GuideDetailsActivity
import com.dalveria.security.authentication.views.activities.GuideFullImageActivity
import com.dalveria.security.authentication.views.activities.LanguageActivity
import com.dalveria.security.authentication.views.activities.RecoveryActivity
import com.dalveria.security.authentication.views.fragments.PasswordFragment
import com.dalveria.security.authentication.views.fragments.SettingsFragment

// Single-argument callback; kind selects the action and target is the object it works on.
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val target = target
        val p1 = p1
        val kind = kind
        return when (kind) {
            3 -> {
                (target as h1.x_2).h = p1 as r1.a_2
                Unit
            }
            4 -> (target as h1.B_2).f(p1 as h1.a_2)
            // Returns a marker string when the element is the collection itself, so rendering a
            // collection that contains itself does not recurse endlessly; a null p1 yields "null".
            0 -> if (p1 === target) "(this Collection)" else p1.toString()
            15 -> {
                val activity = target as RecoveryActivity
                // Maps the chosen index to a fixed question: indices 0 to 9 each have their own
                // text, and any other value, such as 12 or -1, falls back to index 0 and the
                // first-pet question, so questionIndex always stays within 0..9.
                when (p1 as Int) {
                    0 -> {
                        activity.questionIndex = 0
                        activity.question = "What is the name of your first pet?"
                    }
                    1 -> {
                        activity.questionIndex = 1
                        activity.question = "What is your favorite book?"
                    }
                    2 -> {
                        activity.questionIndex = 2
                        activity.question = "What is your favorite movie?"
                    }
                    3 -> {
                        activity.questionIndex = 3
                        activity.question = "What is your favorite singer name?"
                    }
                    4 -> {
                        activity.questionIndex = 4
                        activity.question = "What was the name of your first teacher?"
                    }
                    5 -> {
                        activity.questionIndex = 5
                        activity.question = "What is the name of the city where you were born?"
                    }
                    6 -> {
                        activity.questionIndex = 6
                        activity.question = "What is your favorite childhood memory?"
                    }
                    7 -> {
                        activity.questionIndex = 7
                        activity.question = "What was the name of your best friend in high school?"
                    }
                    8 -> {
                        activity.questionIndex = 8
                        activity.question = "What is your mother's maiden name?"
                    }
                    9 -> {
                        activity.questionIndex = 9
                        activity.question = "What is your favorite food?"
                    }
                    else -> {
                        activity.questionIndex = 0
                        activity.question = "What is the name of your first pet?"
                    }
                }
                Unit
            }
            1 -> V0.f_2(0, target as V0.j_2, p1 as NavBackStackEntry)
            12 -> (target as FavActivity).let {
                val list = p1 as java.util.ArrayList<Nothing>
                // The list object is kept and its contents replaced, so anything holding the list
                // sees the new items.
                it.items.clear()
                it.items.addAll(list)
                it.adapter?.c()
                // Toggles the list and the empty placeholder so exactly one is visible: a
                // non-empty result shows the list and an empty one shows the placeholder.
                if (it.items.isNotEmpty()) {
                    (it.binding as FavBinding).recyclerList.show()
                    (it.binding as FavBinding).emptyView.hide()
                } else {
                    (it.binding as FavBinding).recyclerList.hide()
                    (it.binding as FavBinding).emptyView.show()
                }
                Unit
            }
            16 -> {
                val list = p1 as java.util.ArrayList<Nothing>
                val fragment = target as PasswordFragment
                // Same in-place replacement as the favourites branch, so the fragment's list
                // object keeps its identity; no empty-state view is toggled here.
                fragment.passwordList.clear()
                fragment.passwordList.addAll(list)
                fragment.adapter?.c()
                Unit
            }
            2 -> (target as f5.d_2).b(p1 as Int)
            13 -> {
                val position = p1 as Int
                val activity = target as GuideDetailsActivity
                val intent = Intent(activity, GuideFullImageActivity::class.java)
                // The position indexes the current value of detailItems, so a position past its
                // end throws IndexOutOfBoundsException and a null value fails the cast; the chosen
                // item's image is passed under the "key" extra.
                intent.putExtra("key", (activity.detailItems.value as ArrayList<AddGuideDetailsModel>)[position].image)
                activity.startActivity(intent)
                Unit
            }
            6 -> {
                val activity = target as AddGuideActivity
                // Only the value 1 selects the web source; every other integer, including 0,
                // selects the mobile source.
                activity.selectedSource = if (p1 as Int == 1) "From Web" else "From Mobile"
                Unit
            }
            10 -> {
                val text = p1 as String
                val activity = target as ChangeIconActivity
                // An empty query restores the full icon set through refreshIcons. Otherwise the
                // match is case-insensitive and anywhere in the name, so "cam" matches "Camera".
                if (text.length > 0) {
                    // Builds one IconItem per TokenImage entry from its name, then keeps only
                    // those whose name contains the query.
                    val filtered = TokenImage.entries.map { IconItem(it.name) }.filter { it.name.contains(text, true) }
                    val adapter = activity.adapter
                    // When the adapter is not yet set, the filtered result is dropped and nothing
                    // on screen changes.
                    if (adapter != null) {
                        val items = adapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(filtered)
                        adapter.c()
                    }
                } else {
                    activity.refreshIcons()
                }
                Unit
            }
            14 -> {
                val position = p1 as Int
                val activity = target as LanguageActivity
                (activity.languageList as ArrayList<LanguageModel>).forEachIndexed { index, model ->
                    if (index == position) {
                        val languageCode = model.languageCode
                        // The session language is saved only when the entry has a code, but the
                        // entry is still marked checked and hasSavedLanguage is still set without
                        // one.
                        if (languageCode != null) {
                            activity.sessionManager.setLanguage(languageCode)
                        }
                        model.isChecked = true
                        activity.hasSavedLanguage = true
                        activity.languageList[index] = model
                    } else {
                        model.isChecked = false
                        activity.languageList[index] = model
                    }
                }
                activity.languageAdapter?.c()
                Unit
            }
            11 -> {
                val dialog = p1 as Dialog
                val activity = target as DashboardActivity
                // The dialog is shown at once, and a DelayedAction built with kind 27, the
                // activity and the dialog is posted to the main thread to run 1200 ms later.
                dialog.show()
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(27, activity, dialog), 1200L)
                Unit
            }
            8 -> {
                val categories = p1 as List<CategoryEntity>?
                val activity = target as AddNoteActivity
                // Null categories throw on the non-null assertion, and an empty list leaves the
                // fields untouched. Each pass overwrites the same fields, so with categories of
                // ids 3 then 7, accountId ends as 7 and pendingTitle holds the second name.
                for (category in categories!!) {
                    Log.i("TAG", "attachViewModel: id " + category.id)
                    val name = category.name
                    Log.i("TAG", "attachViewModel: name " + name)
                    activity.accountId = category.id
                    activity.pendingTitle = name
                }
                Unit
            }
            5 -> {
                val categories = p1 as List<CategoryEntity>?
                val activity = target as AddCreditCardActivity
                // Same last-one-wins loop as kind 8, but the category type rather than its name is
                // stored, in selectedType.
                for (category in categories!!) {
                    Log.i("TAG", "attachViewModel: id " + category.id)
                    val name = category.name
                    Log.i("TAG", "attachViewModel: name " + name)
                    activity.accountId = category.id
                    activity.selectedType = category.type
                }
                Unit
            }
            7 -> {
                val categories = p1 as List<CategoryEntity>?
                val activity = target as AddIdentityActivity
                // Identical to kind 8 but for the identity screen: the last category's id and name
                // win.
                for (category in categories!!) {
                    Log.i("TAG", "attachViewModel: id " + category.id)
                    val name = category.name
                    Log.i("TAG", "attachViewModel: name " + name)
                    activity.accountId = category.id
                    activity.pendingTitle = name
                }
                Unit
            }
            9 -> {
                val categories = p1 as List<CategoryEntity>?
                val activity = target as AddPasswordActivity
                // The last category wins here too, with the id going to selectedId and the name to
                // pendingText.
                for (category in categories!!) {
                    Log.i("TAG", "attachViewModel: id " + category.id)
                    val name = category.name
                    Log.i("TAG", "attachViewModel: name " + name)
                    activity.selectedId = category.id
                    activity.pendingText = name
                }
                Unit
            }
            else -> {
                // Any kind without its own branch lands here. The time may be null after its cast,
                // yet it is asserted non-null only when the user is logged in and the switch is
                // enabled; otherwise a status message is shown and the time is ignored.
                val time = p1 as Long?
                val fragment = target as SettingsFragment
                if (fragment.sessionManager.isLoggedIn()) {
                    if (fragment.sessionManager.isSwitchEnabled()) {
                        fragment.updateTime(time!!)
                    } else {
                        (fragment.binding as PreferencesBinding).statusText.text = "Switch must be True"
                    }
                } else {
                    (fragment.binding as PreferencesBinding).statusText.text = "Please Login First"
                }
                Unit
            }
        }
    }
}
