/*
 * Implements several callback interfaces in one class, with kind choosing the behaviour and the
 * concrete type that target is cast to. The uses are PIN entry for two activities, camera image
 * buffering, event-store clean-up and context rescheduling, ad consent, IME content commits,
 * activity results, purchase updates and future completers. onKeyPressed, retry, onActivityResult
 * and attachCompleter switch on kind. onConsentResult, onCommitContent, onPurchasesUpdated and
 * onImageAvailable ignore kind and cast target directly. A kind paired with the wrong target type
 * fails with ClassCastException at the first cast.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import billing.BillingOutcome
import capture.SessionConfigurator
import capture.ZslController
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.copyUriToTempFile
import com.dalveria.security.authentication.general.loadImageUri
import com.dalveria.security.authentication.general.parseJsonList
import com.dalveria.security.authentication.general.readStreamToString
import com.dalveria.security.authentication.general.showAlertFromFragment
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.AddGuideActivity
import com.dalveria.security.authentication.views.activities.AddGuideDetailsActivity
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.FirstActivity
import com.dalveria.security.authentication.views.activities.UpdatePinActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.android.billingclient.api.Purchase
import content.ContentBuilder
import content.ContentBuilderCompat
import content.ViewContentHelper
import app.ui.binding.EditFormBinding
import app.ui.binding.PasscodeBinding
import app.ui.binding.SpinnerFormBinding
import app.ui.binding.UpdatePinBinding
import events.DropReason
import eventstore.EventStore
import camera.ImageAvailableListener
import camera.ImageSource
import inputinfo.ContentInfoSource
import passcode.PasscodeItem
import listeners.CompleterRunnable
import androidx.camera.core.Logger
import passcode.PasscodeKeyListener
import passcode.ShakeAnimationListener
import priority.PriorityMapper
import repeating.RepeatingRequestWaiter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import sync.GuardedAction
import transport.EventRecord
import android.view.View
import app.wrapper.TaggedWrapper
import java.io.FileInputStream

class MultiEventHandler(private val target: Any, private val kind: Int) : GuardedAction, ActivityResultCallback<Any?>, PasscodeKeyListener,
    CallbackToFutureAdapter.Resolver<Any?>, ImageAvailableListener {

    override fun onKeyPressed(p1: PasscodeItem) {
        // Kind 4 drives AuthenticationActivity and any other kind drives UpdatePinActivity; both
        // ignore key presses while the indicator animates, so digits typed during the shake are
        // dropped.
        when (kind) {
            4 -> {
                target as AuthenticationActivity
                if (!(target.getBinding() as PasscodeBinding).passcodeIndicator.isAnimating) {
                    target.enteredPin.append(p1.toString())
                    (target.getBinding() as PasscodeBinding).passcodeIndicator.setIndicatorLevel(target.enteredPin.length)
                    // At the fourth digit the activity checks the PIN and the buffer is replaced,
                    // so a fifth key starts a new entry.
                    if (target.enteredPin.length == 4) {
                        target.verifyPin()
                        target.enteredPin = StringBuilder()
                    }
                }
            }
            else -> {
                target as UpdatePinActivity
                if (!(target.getBinding() as UpdatePinBinding).indicator.isAnimating) {
                    val enteredPin = p1.toString()
                    target.enteredPin.append(enteredPin)
                    (target.getBinding() as UpdatePinBinding).indicator.setIndicatorLevel(target.enteredPin.length)
                    if (target.enteredPin.length == 4) {
                        // Compared case-insensitively with the stored pin, and a null stored pin
                        // never matches. Example with stored 1234: entering 1234 sets
                        // pinConfirmed; a later 5678 is saved as the new pin, while 1234 again
                        // just resets and stays confirmed.
                        if (target.enteredPin.toString().equals(target.sessionManager.preferences.getString("pin", null), true)) {
                            (target.getBinding() as UpdatePinBinding).tvTitle.text = target.getString(R.string.pin)
                            target.enteredPin.setLength(0)
                            (target.getBinding() as UpdatePinBinding).indicator.setIndicatorLevel(target.enteredPin.length)
                            target.pinConfirmed = true
                        } else {
                            // Before confirmation a mismatch is an error: the buffer is cleared
                            // and the indicator shakes.
                            if (!target.pinConfirmed) {
                                (target.getBinding() as UpdatePinBinding).tvTitle.text = target.getString(R.string.enter_incorrect)
                                target.enteredPin.setLength(0)
                                (target.getBinding() as UpdatePinBinding).indicator.setIndicatorLevel(target.enteredPin.length)
                                val passcodeIndicator = (target.getBinding() as UpdatePinBinding).indicator
                                // The shake animation is loaded once, cached on the indicator with
                                // a listener attached, and reused on later mismatches.
                                if (passcodeIndicator.shakeAnimation == null) {
                                    passcodeIndicator.shakeAnimation = AnimationUtils.loadAnimation(passcodeIndicator.context, passcodeIndicator.shakeAnimationRes)
                                        .apply { setAnimationListener(ShakeAnimationListener(passcodeIndicator)) }
                                }
                                passcodeIndicator.startAnimation(passcodeIndicator.shakeAnimation)
                            } else {
                                // After confirmation, any four digits that differ from the stored
                                // pin become the new PIN, the lock flag is set, and the activity
                                // closes.
                                target.sessionManager.preferences.edit().putBoolean("isLock", true).apply()
                                target.sessionManager.setPin(target.enteredPin.toString())
                                showToastFromActivity("Password change", target)
                                target.finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onImageAvailable(p1: ImageSource) {
        target as ZslController
        try {
            // Only the latest image is taken; a null result enqueues nothing, and an
            // IllegalStateException from the source is logged instead of propagating.
            val image = p1.acquireLatestImage()
            if (image != null) {
                target.ringBuffer.enqueue(image)
                return
            }
        } catch (e: IllegalStateException) {
            Logger.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun retry(): Any? {
        // Kind 0 prunes old events from target's EventStore and returns the number of rows
        // deleted; any other kind reschedules contexts that still have events and returns null.
        return when (kind) {
            0 -> {
                val store = target as EventStore
                // events older than the configured clean-up age are dropped
                val cutoff = store.wallClock.currentTime() - store.config.cleanupAgeMs
                val database = store.getDatabase()
                // Counting and deleting run in one transaction that is marked successful only
                // after both finish; if either step throws, endTransaction rolls the delete back.
                // Example: now 100000 ms and a clean-up age of 60000 give cutoff 40000, so rows
                // stamped 39999 or earlier go while 40000 stays.
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // One drop record per transport, carrying the count of its expired
                            // events.
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                deleted
            }
            else -> {
                val rescheduler = target as ContextRescheduler
                val database = (rescheduler.eventStore as EventStore).getDatabase()
                database.beginTransaction()
                val contexts: ArrayList<EventRecord>
                try {
                    // The join keeps only contexts that have at least one event, and distinct
                    // collapses a context with many events to one row.
                    val cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                    try {
                        contexts = ArrayList()
                        while (cursor.moveToNext()) {
                            val builder = EventRecord.builder()
                            builder.setBackendName(cursor.getString(1))
                            // The stored integer priority is mapped back through PriorityMapper,
                            // and extras stored as Base64 text are decoded with flags 0, with null
                            // kept as null.
                            builder.priority = PriorityMapper.valueOf(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            builder.extras = if (extras != null) Base64.decode(extras, 0) else null
                            contexts.add(builder.build())
                        }
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling happens after the transaction has ended, each context with attempt
                // number 1.
                for (context in contexts) {
                    rescheduler.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    fun onConsentResult() {
        val activity = target as FirstActivity
        val consentManager = activity.googleMobileAdsConsentManager
        // Ads are initialised only when consent allows requesting them; otherwise the splash timer
        // starts instead.
        if (consentManager.consentInformation.canRequestAds()) {
            activity.initializeAds()
            return
        }
        activity.startSplashTimer()
    }

    fun onCommitContent(contentInfo: TaggedWrapper, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        // The permission step runs only on API 25 and later when the IME granted read access to
        // the URI; if requestPermission throws, the commit is refused with false.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (contentInfo.target as ContentInfoSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = (contentInfo.target as ContentInfoSource).getInputContentInfo() as Parcelable
            // The caller's Bundle is copied, not written to, before the content info is added
            // under the androidx extra key.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val source = contentInfo.target as ContentInfoSource
        val clip = ClipData(source.getDescription(), ClipData.Item(source.getContentUri()))
        val builder: ContentBuilder
        // From API 31 the platform-backed builder is used and earlier versions use the compat
        // builder; both get the same clip, source 2, link URI and extras.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = TaggedWrapper(clip, 2)
        } else {
            val compatBuilder = ContentBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = 2
        }
        builder.setLinkUri(source.getLinkUri())
        builder.setExtras(extras)
        // hand the content to the view's receivers; null means it was consumed
        return ViewContentHelper.performReceiveContent(target as View, builder.build()) == null
    }

    override fun onActivityResult(p1: Any?) {
        val result = p1 as ActivityResult
        when (kind) {
            // Kinds 2 and 3 store the picked URI on the activity and show it in their form's image
            // view; a cancelled pick changes nothing.
            2 -> {
                target as AddGuideActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    target.imageUri = result.data?.data
                    loadImageUri((target.getBinding() as SpinnerFormBinding).bottomImage, target.imageUri)
                }
            }
            3 -> {
                target as AddGuideDetailsActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    target.imageUri = result.data?.data
                    loadImageUri((target.getBinding() as EditFormBinding).badgeImage, target.imageUri)
                }
            }
            else -> {
                target as SettingsFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data
                    // Import path: the picked file is copied to a temp file, read as text and
                    // parsed as a JSON token list, and each token's id is set to 0 before
                    // insertion. Any exception, from copy to insert, shows the Invalid File alert;
                    // tokens inserted before the failure are not undone here.
                    if (uri != null) {
                        try {
                            val file = copyUriToTempFile(target, target.requireContext(), uri)
                            val fileContent = readStreamToString(target, FileInputStream(file))
                            val insertTokens = parseJsonList(fileContent)
                            for (token in insertTokens) {
                                token.id = 0L
                                target.authViewModel.insert(token)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showAlertFromFragment(target, "Invalid File!")
                        }
                    }
                }
            }
        }
    }

    fun onPurchasesUpdated(p0: BillingOutcome, p1: List<*>) {
        val activity: BaseActivity<*> = target as DashboardActivity
        // An empty purchase list while AppConstants marks an active subscription clears that flag
        // and turns off both the subscription and auth settings.
        if (p1.isEmpty() && AppConstants.hasActiveSubscription) {
            AppConstants.hasActiveSubscription = false
            activity.getSessionManager().setSubscription(false)
            activity.getSessionManager().setAuth(false)
        }
        // Each acknowledged purchase sets the subscription on; unacknowledged ones change nothing,
        // and AppConstants.hasActiveSubscription is not set here.
        for (purchase in p1) {
            if ((purchase as Purchase).isAcknowledged) {
                activity.getSessionManager().setSubscription(true)
            }
        }
    }

    override fun attachCompleter(p1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned object is the debug tag CallbackToFutureAdapter uses to describe the
        // future.
        return when (kind) {
            11 -> {
                target as SessionConfigurator
                // Kind 11 hands the completer to a CompleterRunnable built with mode 5 and run on
                // the configurator's executor.
                target.executor.execute(CompleterRunnable(5, target, p1))
                "updateSessionConfigAsync"
            }
            else -> {
                target as RepeatingRequestWaiter
                // Other kinds only store the completer on the waiter; nothing here completes it.
                target.completer = p1
                "WaitForRepeatingRequestStart[" + target + "]"
            }
        }
    }
}
