/*
 * Implements a batch of library callback interfaces in one class, with most methods delegating
 * straight to a static helper. Only construct, extract and then read variant; each maps a few
 * specific values to its own target and sends every other value to a default. The other callbacks
 * ignore variant: onEvent, onError and onPurchasesChanged do nothing, and the rest delegate
 * unconditionally. handleSurfaceRequest is the one method with its own logic: it builds a surface
 * for a preview request and ties the cleanup to the request's release.
 */
package app.click

import app.support.PreviewSurfaceRequest
import app.support.SurfaceRequestHandler

import inputfield.NavDestination

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface

import billing.BillingOutcome
import billing.PurchaseUpdateListener
import callbacks.ErrorCallback
import callbacks.StatusCallback
import androidx.camera.core.impl.utils.executor.CameraXExecutors

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import firebaseinternal.FirebaseCommonRegistrar
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import firebaseinternal.DataTransportCrashlyticsReportSender
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

// One class serving many callback interfaces; variant picks the target where a callback has several.
class SwitchDispatcher(@JvmField val variant: Int) : ValueTransformer, SurfaceRequestHandler, NavDestination,
    LibraryVersionComponent.VersionExtractor<Context>, Continuation<Any?, Any?>, ErrorCallback,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, Listener<Any?>,
    ObjectConstructor<Any>, StatusCallback, PurchaseUpdateListener {

    /**
     * The status, error and purchase callbacks are no-ops for every variant, so registering this
     * class for them only acknowledges the calls.
     */
    override fun onEvent(code: Int, value: Any?) {}

    override fun transform(value: Any?): Any? {
        // The cast is unchecked, so any value that is not a CrashlyticsReport throws
        // ClassCastException.
        return DataTransportCrashlyticsReportSender.a(value as CrashlyticsReport)
    }

    override fun onError(e: Exception) {}

    override fun onPurchasesChanged(result: BillingOutcome, purchases: List<Any?>?) {}

    /**
     * Variants 17 to 24 each return a fresh empty standard collection, and every other variant
     * yields a LinkedTreeMap built with true. Each call creates a new instance, so callers never
     * share one.
     */
    override fun construct(): Any = when (variant) {
        17 -> LinkedHashMap<Any?, Any?>()
        // No comparator is given here or for the skip-list map and TreeSet, so their elements must
        // be mutually comparable.
        18 -> TreeMap<Any, Any>()
        19 -> ConcurrentHashMap<Any, Any>()
        20 -> ConcurrentSkipListMap<Any, Any>()
        21 -> ArrayList<Any>()
        22 -> LinkedHashSet<Any>()
        23 -> TreeSet<Any>()
        24 -> ArrayDeque<Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

    /**
     * Variants 4, 5 and 6 pick their own extractor; any other variant, such as 0 or 7, uses the
     * default one.
     */
    override fun extract(context: Context): String = when (variant) {
        4 -> FirebaseCommonRegistrar.c(context)
        5 -> FirebaseCommonRegistrar.b(context)
        6 -> FirebaseCommonRegistrar.d(context)
        else -> FirebaseCommonRegistrar.a(context)
    }

    override fun onValue(value: Any?) {
        // Requires a String value; anything else fails the cast.
        FirestoreClient.m(value as String)
    }

    /**
     * Variants 8, 9, 12, 13 and 15 select specific continuations, and any other value falls
     * through to Util.e; the exception is declared for Java callers.
     */
    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<Any?>): Any? = when (variant) {
        8 -> DefaultFirebaseAppCheck.b(task)
        9 -> DefaultFirebaseAppCheck.f(task)
        12 -> FirebaseAppCheckTokenProvider.c(task)
        13 -> FirestoreClient.h(task)
        15 -> Transaction.b(task)
        else -> Util.e(task)
    }

    override fun translate(key: Any?): Any? {
        return ImmutableSortedMap.Builder.a(key)
    }

    // Hands the request a detached texture-backed surface of the requested size.
    override fun handleSurfaceRequest(request: PreviewSurfaceRequest) {
        // The texture is created with name 0 and then detached from its GL context, so it is
        // handed over unbound.
        val surfaceTexture = SurfaceTexture(0)
        // The buffers match the requested resolution; for example, a 1280x720 request gives
        // 1280x720 buffers.
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The release callback frees the surface before its texture and runs on the direct
        // executor, that is, on whichever thread reports the release.
        request.attachSurface(surface, CameraXExecutors.directExecutor()) { surface.release(); surfaceTexture.release() }
    }
}
