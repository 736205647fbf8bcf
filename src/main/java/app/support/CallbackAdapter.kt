/*
 * Lets one object act as many listener, continuation and future callbacks. `instance` holds the
 * target object, which each override casts to the type it needs, and `type` picks the branch in
 * the methods that serve more than one role. Each override is called by whichever framework
 * registered the adapter. No state is kept beyond those two constructor values. Overrides that
 * serve only one role ignore `type`, and a mismatched `type`/`instance` pair fails with a
 * ClassCastException at the cast.
 */
package app.support

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import C.S_2
import C.Z_2
import C.j_2
import C.m0
import C.t_2
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.ui.MultiEventHandler
import com.google.android.material.navigation.NavigationBarView
import com.dalveria.security.authentication.base.BaseActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import firebaseinternal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import firebaseinternal.RemoteConfigDeferredProxy
import firebaseinternal.SessionReportingCoordinator
import firebaseinternal.Utils
import firebaseinternal.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import firebaseinternal.EventGDTLogger
import firebaseinternal.SessionEvent
import org.json.JSONException
import r0.u0_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback for many listener and continuation interfaces; [type] selects the behaviour
 * and [instance] is the object the callback works on.
 */
class CallbackAdapter(
    val instance: Any,
    val type: Int,
) : E.J_2,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    m0,
    androidx.camera.core.impl.utils.futures.AsyncFunction<Void?, Any?>,
    K3.k_2,
    SuccessContinuation<AppCheckToken, Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    a3.d_2,
    com.google.gson.internal.ObjectConstructor<Any>,
    r0.s_2,
    com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener,
    l3.b_2,
    NavigationBarView.OnItemSelectedListener {
    /**
     * Insets callback: the root view of the activity binding gets its `b` and `d` values from
     * `insets.a.f(519)` as top and bottom padding, and keeps its left and right padding. The
     * `u0_2.b` constant is returned in place of the incoming insets.
     */
    override fun L(view: View, insets: u0_2): u0_2 {
        val activity = instance as BaseActivity<*>
        val toolbar = activity.binding.root
        val statusBarInsets = insets.a.f(519)
        toolbar.setPadding(
            toolbar.paddingLeft,
            statusBarInsets.b,
            toolbar.paddingRight,
            statusBarInsets.d,
        )
        return u0_2.b
    }

    /**
     * Sends one request as a gzipped JSON POST and turns the outcome into `b3.c_2`(status,
     * redirect URL, long read from the body). Failures while writing are returned as codes, not
     * thrown: encoding and other I/O errors give 400, refused connections and unknown hosts give
     * 500. ConnectException and UnknownHostException must be caught before IOException, because
     * both are its subclasses. Errors raised while reading the response are not caught here.
     */
    override fun a(request: b3.b_2): b3.c_2 {
        val transportContext = instance as b3.d_2
        val tag = com.bumptech.glide.c_2.E("CctTransportBackend")
        val origURL: URL = request.c as URL
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", origURL))
        }
        val conn: HttpURLConnection = origURL.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from
        // `transportContext.g`.
        conn.connectTimeout = 30000
        conn.readTimeout = transportContext.g
        conn.doOutput = true
        // The connection follows no redirects, so a 301, 302 or 307 reaches the `when` below and
        // is returned with its Location URL.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty(
            "User-Agent",
            "datatransport/3.3.0 android/"
        )
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.b as String?
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The inner `use` closes the GZIPOutputStream first, which writes the gzip trailer.
            // The outer `use` then closes the connection's output stream before `responseCode` is
            // read.
            conn.outputStream.use { os ->
                GZIPOutputStream(os).use { gzippedOutputStream ->
                    transportContext.a.encode(
                        request.d as c3.n_2,
                        BufferedWriter(OutputStreamWriter(gzippedOutputStream))
                    )
                }
            }
        } catch (e: EncodingException) {
            com.bumptech.glide.c_2.y(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return b3.c_2(400, null, 0L)
        } catch (e: ConnectException) {
            com.bumptech.glide.c_2.y(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return b3.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            com.bumptech.glide.c_2.y(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return b3.c_2(500, null, 0L)
        } catch (e: IOException) {
            com.bumptech.glide.c_2.y(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return b3.c_2(400, null, 0L)
        }
        val responseCode: Int = conn.responseCode
        val statusTag = com.bumptech.glide.c_2.E("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        com.bumptech.glide.c_2.x("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        com.bumptech.glide.c_2.x("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
        // Only 200 reads a body. For example, a 404 returns `b3.c_2(404, null, 0L)`, and a 307
        // returns 307 with the URL parsed from its Location header.
        when (responseCode) {
            302, 301, 307 -> return b3.c_2(responseCode, URL(conn.getHeaderField("Location")), 0L)
            200 -> {
                conn.inputStream.use { inputStream1 ->
                    val inputStream = if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream1)
                    } else {
                        inputStream1
                    }
                    inputStream.use {
                        return b3.c_2(
                            responseCode,
                            null,
                            c3.v_2.a(
                                BufferedReader(InputStreamReader(it))
                            ).a
                        )
                    }
                }
            }

            else -> return b3.c_2(responseCode, null, 0L)
        }
    }

    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(instance as EventGDTLogger, input as SessionEvent)
    }

    /**
     * The Void input is ignored, and the future in the `t_2` instance's field `j` is returned as
     * it is.
     */
    override fun apply(input: Void?): com.google.common.util.concurrent.ListenableFuture<Any?> {
        return (instance as t_2).j
    }

    /**
     * Type 1 increments `c` while holding the lock on `zoomControl.a`, then passes the frame to
     * `d` outside that lock.
     */
    override fun b(imageProxy: E.K_2) {
        when (type) {
            1 -> {
                val zoomControl = instance as Z_2
                synchronized(zoomControl.a) {
                    zoomControl.c++
                }
                zoomControl.d(imageProxy)
            }

            else -> {
                // Other types take `h()` from the proxy. A non-null image is logged and closed. A
                // null result or an IllegalStateException both build an S_2 with the same message,
                // and the exception is attached only in the second case.
                try {
                    val image = imageProxy.h()
                    if (image != null) {
                        com.bumptech.glide.d_2.e()
                        K4.D_2.h("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                        image.close()
                    } else {
                        S_2("Failed to acquire latest image", null)
                        com.bumptech.glide.d_2.e()
                    }
                } catch (e: IllegalStateException) {
                    S_2("Failed to acquire latest image", e)
                    com.bumptech.glide.d_2.e()
                }
            }
        }
    }

    /**
     * Type 28 deletes every row of `log_event_dropped` and sets `last_metrics_upload_ms` to
     * `jobStorage.b.h()`. Other types read all dropped-event rows through `k3.h_2.S` with an
     * `E.D_2` built from the store, an empty map and a fresh builder, then return the `g3.a_2`
     * result.
     */
    override fun c(): Any? {
        when (type) {
            28 -> {
                val jobAgent = instance as j3.i
                val jobStorage = jobAgent.i as k3.h_2
                val db = jobStorage.f()
                db.beginTransaction()
                try {
                    // `setTransactionSuccessful` is reached only if both statements run. If either
                    // throws, `endTransaction` in `finally` rolls both back.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=${jobStorage.b.h()}"
                    ).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }

            else -> {
                val store = instance as k3.h_2
                val metricsBuilder = L1.i(12, false)
                metricsBuilder.b = null
                metricsBuilder.c = ArrayList<Any?>()
                metricsBuilder.d = null
                metricsBuilder.e = ""
                val droppedEvents = HashMap<Any?, Any?>()
                val db = store.f()
                db.beginTransaction()
                val clientMetrics = try {
                    val metrics = k3.h_2.S(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        E.D_2(store, droppedEvents, metricsBuilder, 8)
                    ) as g3.a_2
                    // The read transaction is marked successful only when `S` returns without
                    // throwing; `endTransaction` runs either way.
                    db.setTransactionSuccessful()
                    metrics
                } finally {
                    db.endTransaction()
                }
                return clientMetrics
            }
        }
    }

    /**
     * For each output, rotation is the incoming `b` minus the key's `f`, negated when `g` is set,
     * then normalised to 0..359. The double modulo is needed because Kotlin's `%` keeps the
     * dividend's sign. For example, `b` 90 and `f` 270 give -180, and (-180 % 360 + 360) % 360 =
     * 180.
     */
    override fun d(rotationDegrees: j_2) {
        @Suppress("UNCHECKED_CAST")
        val map = instance as Map<M.c_2, M.l_2>
        for (entry in map.entries) {
            val outputTransform = entry.key
            var rotation = rotationDegrees.b - outputTransform.f
            if (outputTransform.g) {
                rotation *= -1
            }
            entry.value.f((rotation % 360 + 360) % 360, -1)
        }
    }

    /**
     * Type 24 calls a no-argument Constructor and rethrows each reflective failure as a
     * RuntimeException. For InvocationTargetException the constructor's own cause is attached, not
     * the wrapper. Other types create the raw class through `com.google.gson.internal.r_2.a.a`,
     * and any Exception from it is wrapped with the class name.
     */
    override fun construct(): Any {
        when (type) {
            24 -> {
                val constructor = instance as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + n4.c_2.b(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + n4.c_2.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }

            else -> {
                val rawType = instance as Class<*>
                try {
                    return com.google.gson.internal.r_2.a.a(rawType)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Passes the arriving provider to the static handler for the instance: 15, 14 and 20 select
     * the remote-config, native-component and App Check handlers, and any other type selects the
     * auth credentials provider.
     */
    override fun handle(deferredProxy: Provider<Any?>) {
        when (type) {
            15 -> RemoteConfigDeferredProxy.a(instance as CrashlyticsRemoteConfigListener, deferredProxy)
            14 -> CrashlyticsNativeComponentDeferredProxy.b(instance as CrashlyticsNativeComponentDeferredProxy, deferredProxy)
            20 -> FirebaseAppCheckTokenProvider.a(instance as FirebaseAppCheckTokenProvider, deferredProxy)
            else -> FirebaseAuthCredentialsProvider.b(instance as FirebaseAuthCredentialsProvider, deferredProxy)
        }
    }

    /**
     * `formError` is ignored; a failure ends in the same `onConsentResult` call as a result does.
     */
    override fun onConsentInfoUpdateFailure(formError: com.google.android.ump.FormError) {
        (instance as MultiEventHandler).onConsentResult()
    }

    /**
     * Type 10: a bottom-navigation tab was picked; the controller shows the destination with the
     * item's id, keeping one copy of each tab above the start destination.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val controller = instance as NavController
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(controller.graph.startDestinationId, false)
            .build()
        controller.navigate(item.itemId, null, options)
        // Returning true marks the tapped item as selected in the bar.
        return true
    }

    /**
     * Each branch ties the completer to the instance and returns a label for the future. Type 3
     * forwards `sFuture`'s outcome through `H.f_2.e` on the direct executor. Types 8, 4 and 5 only
     * store the completer in a field (`k`, `p`, `X`) and complete nothing here. Other types
     * register an `A0.U_2` completion handler on the coroutine Deferred.
     */
    override fun attachCompleter(opener: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any {
        when (type) {
            3 -> {
                val sFuture = instance as com.google.common.util.concurrent.ListenableFuture<*>
                H.f_2.e(
                    false,
                    sFuture,
                    opener,
                    CameraXExecutors.directExecutor()
                )
                return "nonCancellationPropagating[$sFuture]"
            }

            8 -> {
                (instance as Q.w_2).k.set(opener)
                return "textureViewImpl_waitForNextFrame"
            }

            4 -> {
                val settableFuture = instance as M.k_2
                settableFuture.p = opener
                return "SettableFuture hashCode: ${settableFuture.hashCode()}"
            }

            5 -> {
                (instance as M.m_2).X = opener
                return "SurfaceOutputImpl close future complete"
            }

            else -> {
                val deferredCoroutine = instance as kotlinx.coroutines.Deferred<Any?>
                deferredCoroutine.invokeOnCompletion(A0.U_2(1, opener, deferredCoroutine))
                return "Deferred.asListenableFuture"
            }
        }
    }

    /**
     * Hands the token and the DefaultFirebaseAppCheck instance to its static `c`, and returns that
     * task unchanged.
     */
    override fun then(result: AppCheckToken): Task<Any?> {
        return DefaultFirebaseAppCheck.c(
            instance as DefaultFirebaseAppCheck,
            result
        )
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            17 -> return Utils.a(instance as CountDownLatch, task)
            18 -> return CrashlyticsWorker.d(instance as Runnable, task)
            16 -> return SessionReportingCoordinator.b(instance as SessionReportingCoordinator, task)
            19 -> return CrashlyticsWorker.e(instance as SuccessContinuation<Void?, Task<Void?>>?, task)
            else -> return Transaction.a(instance as Transaction, task)
        }
    }
}
