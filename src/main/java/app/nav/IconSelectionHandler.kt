/*
 * Callback whose meaning is set by type. Type 0 re-adds a back-stack entry under a fixed
 * destination; any other type applies the icon picked by index in the icon-change activity. For
 * icons it may start an update task on the auth view model, write the icon's name to the user's
 * account record in Firestore, and close the activity with RESULT_OK. The four untyped fields
 * carry different values for each type and are cast when used.
 */
package app.nav

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.listeners.FirebaseCompleteListener
import items.IconItem
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.tasks.IconUpdateTask
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.launch

class IconSelectionHandler(owner: Any?, arguments: Any?, savedState: Any?, extra: Any?, type: Int) :
    Function1<Any?, Unit> {
    val type: Int
    val owner: Any?
    val arguments: Any?
    val savedState: Any?
    val extra: Any?

    init {
        this.type = type
        this.owner = owner
        this.arguments = arguments
        this.savedState = savedState
        this.extra = extra
    }

    /**
     * For icon selection, i is a position in the activity's icon list. arguments says whether this
     * is the three-button variant, with null counting as false. savedState is the optional auth id
     * and extra the optional account id.
     */
    override fun invoke(i: Any?) {
        if (type != 0) {
            val safeIndex = i as Int
            val self = owner as ChangeIconActivity
            val iconItem = (self.iconsLazy.value as ArrayList<*>).get(safeIndex) as IconItem
            val threeBtnVersion = arguments as Boolean? == true
            val lazyViewModel = self.viewModelLazy
            val id = savedState as Long?
            if (threeBtnVersion) {
                if (id != null) {
                    val authId = id.toLong()
                    val authViewModel = (lazyViewModel as Lazy<*>).value as AuthViewModel
                    val name = iconItem.name
                    // launch returns at once, so the activity can finish before this task
                    // completes.
                    authViewModel.viewModelScope.launch(block = IconUpdateTask(authViewModel, authId, name, null))
                }
                val accountId = extra as String?
                if (accountId != null) {
                    val updatedName = iconItem.name
                    val userId = self.sessionManager.getUser()
                    // With a null user nothing more happens here. With a non-empty user id this
                    // method does not finish the activity, and only an empty id finishes it at
                    // once.
                    if (userId != null) {
                        if (userId.isNotEmpty()) {
                            FirebaseFirestore.getInstance()
                                .collection("account")
                                .document(userId)
                                .collection("AuthToken")
                                .document(accountId)
                                .update("updatedName", updatedName)
                                .addOnCompleteListener(FirebaseCompleteListener(self, 1))
                                .addOnFailureListener(com.google.firebase.appcheck.internal.b_2(self, 3))
                        } else {
                            self.setResult(Activity.RESULT_OK)
                            self.finish()
                        }
                    }
                }
            } else {
                if (id != null) {
                    val authId = id.toLong()
                    val authViewModel = (lazyViewModel as Lazy<*>).value as AuthViewModel
                    val name = iconItem.name
                    authViewModel.viewModelScope.launch(block = IconUpdateTask(authViewModel, authId, name, null))
                }
                self.setResult(Activity.RESULT_OK)
                self.finish()
            }
        } else {
            // In type 0, owner is a flag to raise, arguments the controller, savedState the
            // destination and extra its arguments. No pending entries are passed.
            val entry = i as BackStackEntry
            (owner as BooleanRef).element = true
            (arguments as BackStackController).addEntry(savedState as Destination, extra as Bundle?, entry, emptyList())
        }
    }
}
