/*
 * Runs one action chosen by codeType, for example when posted through runOnUiThread as the login
 * listeners do. obj and obj2 carry the inputs and are cast to whatever each code expects, so a
 * caller must pair every code with matching arguments or the run throws ClassCastException. Codes
 * 0 and 3 show an exception message, 1 ends a loading step in ProActivity, 2 builds and binds the
 * QR scanner's preview and analysis, and 4 fills the trial text of ProPlansFragment. The remaining
 * codes complete futures, update sets and maps, or release surfaces.
 */
package app.listeners

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import android.app.Dialog
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.text.Html
import android.util.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.dalveria.security.authentication.general.showAlertFromFragment
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.QRCodeScannerActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import app.ui.binding.QRCodeScannerActivityBinding
import app.ui.binding.ProPlansBinding
import app.ui.MultiEventHandler
import app.ui.ProPlansFragment
import java.util.ArrayList
import java.util.LinkedHashMap

class UiRunnable(private val codeType: Int,
                 private val obj: Any, private val obj2: Any?) :Runnable {
    override fun run() {

        val obj = obj
        val obj2 = obj2
        val codeType = codeType

        when (codeType) {
            // obj must be the LoginActivity and obj2 the Exception, in the order the login
            // listeners pass them.
            0 -> showToastFromActivity((obj2 as Exception).message.toString(), obj as LoginActivity)
            1 -> {
                val activity = obj as ProActivity
                val loadingDialog = obj2 as Dialog
                // Nothing is dismissed or shown once the activity is finishing, and a null
                // interstitialAd is skipped.
                if (!activity.isFinishing) {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()

                    activity.interstitialAd?.show(activity)
                }
            }
            2 -> {
                val activity = obj as QRCodeScannerActivity
                // The cast to ListenableFuture<*> lets get() below wait for the camera provider.
                val cameraProviderFuture = obj2 as com.google.common.util.concurrent.ListenableFuture<*>

                // Camera selector
                val cameraSelector = C.p_2()
                cameraSelector.a = linkedSetOf(E.L_2(1))

                // Preview
                val previewBuilder = C.D_2(1)
                previewBuilder.b.l(E.I_2.m, 1)
                val previewOptions = previewBuilder.b
                previewOptions.l(E.I_2.n, 0)
                previewOptions.l(E.I_2.o, 0)
                val previewConfig = E.U_2(E.T_2.a(previewBuilder.b))
                E.H_2.e(previewConfig)
                val preview = C.d0_2(previewConfig)
                preview.n = C.d0_2.t
                preview.D((activity.binding as QRCodeScannerActivityBinding).previewView.surfaceProvider)

                // Image analysis
                val analysisBuilder = C.D_2(0)
                val executor = activity.cameraExecutor
                // Without cameraExecutor no executor option is set and no analyzer is attached
                // below, but the analysis use case is still built.
                if (executor != null) {
                    analysisBuilder.b.l(I.l_2.J, executor)
                }
                analysisBuilder.b.l(E.I_2.m, 1)
                analysisBuilder.b.l(E.I_2.n, 0)
                val analysisConfig = E.E_2(E.T_2.a(analysisBuilder.b))
                E.H_2.e(analysisConfig)
                val analysis = C.G_2(analysisConfig)
                val analyzerExecutor = activity.cameraExecutor
                if (analyzerExecutor != null) {
                    val analyzer = MultiEventHandler(activity, 7)
                    // analysis.m() runs only when no analyzer was stored in o before. o is set
                    // afterward inside the same lock, so a second run skips that call.
                    synchronized(analysis.n) {
                        analysis.m.i(analyzerExecutor, C.B_2(analyzer, 0))
                        if (analysis.o == null) {
                            analysis.m()
                        }
                        analysis.o = analyzer
                    }
                }

                // Bind the use cases to the activity
                val cameraProvider = cameraProviderFuture.get() as P.e_2
                cameraProvider.c()
                cameraProvider.a(
                    activity,
                    cameraSelector,
                    preview,
                    analysis
                )
            }
            // Works like code 0, but shows the message as an alert from SettingsFragment.
            3 -> showAlertFromFragment((obj as SettingsFragment), (obj2 as Exception).message.toString())
            4 -> {
                val b = obj as ProPlansFragment
                val offers = obj2 as ArrayList<v2.k_2>

                // With no selected index nothing changes. An index past the end of offers throws
                // IndexOutOfBoundsException.
                val action2 = b.selectedIndex
                if (action2 != null) {
                    val offer = offers[action2.toInt()]
                    val pricing = offer.h?.get(0) as v2.j_2?
                    val pricePhases = pricing?.b?.a
                    if (!offer.h.isNullOrEmpty()) {
                        // With two or more entries in pricePhases the text takes a from index 1,
                        // otherwise from index 0. For example, a list of three entries uses the
                        // second.
                        if (pricePhases!!.size > 1) {
                            val rawText = "Try <font color='#005EB5'>3 days free</font>, Then only ${
                                (pricePhases[1] as v2.i?)?.a + "/year, Cancel anytime"
                            }"
                            (b.binding as ProPlansBinding).trialText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // fromHtml with a mode flag needs API 24 (N), and the else branch
                                // uses the deprecated one-argument form on older versions.
                                Html.fromHtml(rawText, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(rawText)
                            }
                        } else {
                            val rawText = "Try <font color='#005EB5'>3 days free</font>, Then only ${
                                (pricePhases[0] as v2.i?)?.a + "/year, Cancel anytime"
                            }"
                            (b.binding as ProPlansBinding).trialText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(rawText, Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(rawText)
                            }
                        }

                    }
                }
            }
            5 -> {
                val b = obj as v.h_2
                val value = b.m()

                // The completer from obj2 is passed on with CameraX's direct executor, which runs
                // work on the thread that triggers it.
                H.f_2.e(
                    true,
                    K4.D_2.p(k3.e_2(b, value)),
                    obj2 as CallbackToFutureAdapter.Completer<Any?>,
                    CameraXExecutors.directExecutor()
                )
            }
            6 -> {
                val streamInfoTracker = (obj as v.h_2).j0
                val callbacks = streamInfoTracker.b as HashSet<Any?>
                val streamInfo = obj2 as E.i
                // streamInfo is removed from both the b set and the c map of j0.
                callbacks.remove(streamInfo)
                (streamInfoTracker.c as ArrayMap<Any?, Any?>).remove(streamInfo)
            }
            7 -> {
                (obj as E.i).b(obj2 as E.m_2)
            }
            8 -> {
                (obj as E.i).c(obj2 as P3.e_2)
            }
            9 ->{
                    val b = obj as v.f_2
                    val completedRequests = HashSet<v.g_2>()
                    val pendingRequests = b.b as HashSet<v.g_2>
                    // Matching requests are gathered first and removed after the loop, because
                    // removing from the HashSet while iterating over it would throw
                    // ConcurrentModificationException.
                    for (request in pendingRequests) {
                        if (request.a(obj2 as TotalCaptureResult)) {
                            completedRequests.add(request)
                        }
                    }
                    if (!completedRequests.isEmpty()) {
                        pendingRequests.removeAll(completedRequests)
                    }
            }
            10 -> {
                val b = obj as v.o_2
                val binder = b.d0
                val completer = obj2 as CallbackToFutureAdapter.Completer<Any?>
                // The completer receives false when d0 is null, and otherwise the result of b.a.E
                // for the id derived from d0.
                if (binder == null) {
                    completer.set(false)
                } else {
                    val cameraId = v.o_2.u(binder)
                    val cameraInfo = b.a.E(cameraId)
                    completer.set(cameraInfo)
                }
            }
            11->{
                (obj as android.view.Surface).release()
                (obj2 as android.graphics.SurfaceTexture).release()
            }
            else ->{
                // Any code not listed above lands here and expects obj as v.o_2 and obj2 as a
                // String key.
                val b = obj as v.o_2
                val key = obj2 as String
                b.r("Use case $key INACTIVE", null)

                val collection = b.a.c as LinkedHashMap<String, E.j0_2>
                if (collection.containsKey(key)) {
                    val useCaseInfo = collection[key]
                    // The entry's d flag is cleared, and the entry is removed from the map only if
                    // its c flag is also false.
                    useCaseInfo!!.d = false
                    if (!useCaseInfo.c) {
                        collection.remove(key)
                    }
                }

                // b.J() runs whether or not the key was present.
                b.J()
                return
            }
        }
    }
}
