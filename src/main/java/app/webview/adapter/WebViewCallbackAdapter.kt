/*
 * Wraps one target object and, depending on the integer kind, forwards each interface call to it.
 * The calls it handles include bridging WebView messages to a listener, future callbacks, SQLite
 * argument binding, camera zoom ranges, copying a stream to a file, cache-key digests, table
 * version counters and billing setup. The constructors fix the target and kind, and the (type,
 * marker) overload builds a fresh target for the given type. Callers must only use methods that
 * match the kind, since every forwarding method casts target and throws ClassCastException on a
 * mismatch.
 */
package app.webview.adapter

import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderBase
import app.billing.BillingConnection
import app.billing.BillingResponse
import app.billing.BillingStateListener
import app.billing.ProductQuery
import app.billing.query.ProductQueryBuilder
import app.billing.request.ProductQueryParamsBuilder
import app.callbacks.ActivityCallback
import app.camera.CaptureListener
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.interop.CaptureRequestOptions
import app.collections.Lists
import app.core.ProductQueryParams
import app.core.ZoomControl
import androidx.sqlite.db.SupportSQLiteProgram
import app.db.SqlQuery
import app.encoding.DataEncoder
import app.encoding.EncodeOptions
import app.encoding.KeyUpdater
import app.events.EventHandler
import app.flow.StateHolder
import app.flow.internal.NullMarker
import app.functions.ValueMapper
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.FutureCallback
import app.loaders.ConfiguredLoader
import app.loaders.DataLoader
import app.loaders.LoaderConfig
import app.loaders.LoaderFactory
import app.loaders.LoaderRegistry
import app.loaders.settings.LoaderSettings
import app.loaders.wrapped.WrappedLoader
import app.pool.BufferPool
import app.room.BoundQuery
import app.support.CloseableHandle
import app.symbols.MarkerSymbol
import app.tasks.PendingTask
import app.text.TextViewHelper
import app.ui.ViewCallback
import app.ui.ViewSource
import androidx.webkit.WebViewCompat.WebMessageListener
import androidx.webkit.WebMessageCompat
import androidx.webkit.JavaScriptReplyProxy
import app.webkit.reflect.BoundaryCasts
import app.wrapper.MapBuilder
import app.wrapper.TaggedWrapper
import com.dalveria.security.authentication.views.activities.PremiumActivity
import com.google.common.util.concurrent.ListenableFuture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.koin.core.Koin

// Multi-purpose adapter: `kind` selects which role `target` plays.
class WebViewCallbackAdapter(var target: Any?, val kind: Int)
    : FutureCallback<Any?>, ProviderFactory, LoaderFactory, DataEncoder, AsyncFunction<Any?, Any?>, KeyUpdater, ViewSource, CaptureListener, SqlQuery, ViewCallback, EventHandler, BillingStateListener, ZoomControl, WebMessageListenerBoundaryInterface {


    private fun handleError(e: Throwable) {
    }

    /**
     * Turns the boundary-level message into a WebMessageCompat and hands it, with a
     * JavaScriptReplyProxy peer, to the wrapped WebMessageListener; a payload whose type is
     * neither string nor array buffer leaves webMessageCompat null, so the message is dropped
     * without notifying the listener.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        reply: InvocationHandler
    ) {
        val frameworkMessage = BoundaryCasts.castTo(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface

        val frameworkPorts = frameworkMessage.ports
        val supportPorts = arrayOfNulls<TaggedWrapper>(frameworkPorts.size)
        for (i in frameworkPorts.indices) {
            val port = TaggedWrapper(5, false)
            port.target = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, frameworkPorts[i]) as WebMessagePortBoundaryInterface
            supportPorts[i] = port
        }

        val webMessageCompat: WebMessageCompat?
        if (FeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
            val pb = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                frameworkMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            // 0: string payload, 1: array buffer payload
            webMessageCompat = when (pb.type) {
                0 -> WebMessageCompat(pb.asString)
                1 -> WebMessageCompat(pb.asArrayBuffer)
                else -> null
            }
        } else {
            webMessageCompat = WebMessageCompat(frameworkMessage.data)
        }

        if (webMessageCompat != null) {
            val replyProxy: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                reply
            ) as JsReplyProxyBoundaryInterface
            // Asks the boundary proxy for its peer object, passing a PeerCreator that can build
            // it, so the listener receives the support-library reply type rather than the raw
            // boundary interface.
            val peer = replyProxy.getOrCreatePeer(PeerCreator(replyProxy, 0)) as JavaScriptReplyProxy
            (target as WebMessageListener).onPostMessage(
                view,
                webMessageCompat,
                sourceOrigin,
                isMainFrame,
                peer
            )
        }
    }


    /**
     * Kind 3 only checks that the result is a Void; other kinds also run the wrapped PendingTask.
     * A non-null result of another type makes the cast throw before the task runs.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                result as Void?
            }
            else -> {
                result as Void?
                (target as PendingTask).run()
            }
        }
    }

    /**
     * Only kind 3 reacts to failure, by closing its wrapped handle; the throwable itself is not
     * inspected.
     */
    override fun onFailure(t: Throwable) {
        when(kind) {
            3 -> {
                (target as CloseableHandle).close()
            }
            else -> {
            }
        }
    }

    override fun getView(): View {
        return target as FrameLayout
    }

    /**
     * The mapper runs synchronously on the calling thread and its value is wrapped in an
     * already-completed future, so an exception from the mapper is thrown from apply rather than
     * carried in the future.
     */
    override fun apply(p1: Any?): ListenableFuture<Any?> {
        return Futures.immediateFuture((target as ValueMapper).apply(p1))
    }

    /**
     * SQLite arguments are 1-based, so slot 0 of every binding array is skipped and the loop stops
     * at size - 1. For example, bindingTypes of size 3 binds arguments 1 and 2. Codes are 1 long,
     * 2 double, 3 string, 4 blob and 5 null. Any other code leaves that argument unbound, and a
     * null string or blob in a slot typed 3 or 4 throws.
     */
    override fun bindValues(statement: SupportSQLiteProgram) {
        val adapter = target as BoundQuery
        val size = adapter.bindingTypes.size
        for (index in 1 until size) {
            val columnType = adapter.bindingTypes[index]
            when (columnType) {
                1 -> statement.bindLong(index, adapter.longBindings[index])
                2 -> statement.bindDouble(index, adapter.doubleBindings[index])
                3 -> {
                    val value = adapter.stringBindings[index]
                    statement.bindString(index, value!!)
                }
                4 -> {
                    val value = adapter.blobBindings[index]
                    statement.bindBlob(index, value!!)
                }
                5 -> statement.bindNull(index)
            }
        }
    }

    override fun getSql(): String {
        return (target as BoundQuery).sql
    }

    /**
     * Both factory methods forward to the wrapped provider factory and convert the returned object
     * to the matching boundary interface.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryCasts.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Reports the features of the wrapped factory, whereas getSupportedFeatures below returns a
     * fixed list of the two message features.
     */
    override fun getWebViewFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Copies the whole input stream into the file through a pooled buffer and returns false on any
     * IOException. The input stream is read to its end but not closed here.
     */
    override fun encodeStream(data: Any?, file: File, options: EncodeOptions): Boolean {
        var success: Boolean
        val inputSteam = data as InputStream

        val arrayPool = target as BufferPool
        // The buffer is borrowed from the pool with 65536 bytes and is returned to the pool in the
        // finally block on every path.
        val byteArray = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            while ((inputSteam.read(byteArray).also { read = it }) != -1) {
                os.write(byteArray, 0, read)
            }
            // Closing inside the try means a failure while flushing on close is reported as false;
            // the second close in finally covers the paths where an exception skipped this one.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            success = false
        }finally {
            if(os != null) {
                try {
                    os.close()
                }catch (e: IOException) {
                    //ignore
                }
            }
            arrayPool.put(byteArray)
        }
        return success
    }

    /**
     * The zoom bounds come straight from the wrapped range: lower for min and upper for max.
     */
    override fun getMinZoom(): Float {
        return (target as Range<Float>).lower
    }

    override fun getMaxZoom(): Float {
        return (target as Range<Float>).upper
    }

    /**
     * Always requests a zoom ratio of 1.0, whatever the wrapped range allows.
     */
    override fun setZoomRatio(builder: CaptureRequestOptions.Builder) {
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
    }

    /**
     * Kind 6 builds a ConfiguredLoader from a LoaderConfig, and every other kind builds a
     * WrappedLoader, which requires target to be LoaderSettings.
     */
    override fun createDelegate(converter: LoaderRegistry): DataLoader {
        return when (kind) {
            6 -> ConfiguredLoader(target as LoaderConfig, 1)
            else -> WrappedLoader(target as LoaderSettings)
        }
    }

    /**
     * Creates a fresh target for the given type: 1 a counter starting at 0, 2 an empty map, 12 a
     * four-byte buffer for updateDigest, 8 and 6 loader settings and config, and 28 a node
     * provider chosen by API level that receives this adapter. Any other type leaves target null.
     */
    constructor(type: Int, marker: Byte) : this(null, type) {
        when(type) {
            1 -> target = AtomicInteger(0)
            2 -> {
                target = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }

            // Four bytes is exactly one Int, which updateDigest writes at position 0 each time.
            12 -> target = ByteBuffer.allocate(Integer.BYTES)
            8 -> target = LoaderSettings(7)
            28 -> target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NodeProviderApi26(this) else NodeProviderBase(this)
            6 -> target = LoaderConfig(7)
        }
    }

    /**
     * The entries are copied before being wrapped read-only, so later changes to the builder do
     * not show through this map.
     */
    constructor(builder: MapBuilder) : this(Collections.unmodifiableMap(HashMap(builder.entries as HashMap<Any?, Any?>)), 15)

    constructor(_koin: Koin) : this(ConcurrentHashMap<Any, Any>(), 13)

    constructor(characteristics: CameraCharacteristicsCompat) : this(characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>, 29)

    constructor(linksTextView: TextView): this(TextViewHelper(linksTextView), 10)

    /**
     * Holds one version counter per table, all starting at 0, for incrementVersions.
     */
    constructor(size: Int) : this(StateHolder(IntArray(size)), 20)

    fun getPeerFor(id: Int): NodeInfo? {
        return null
    }

    fun getPeerAt(index: Int): NodeInfo? {
        return null
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // Bumps the version of every observed table in tableIds until the state update succeeds.
    fun incrementVersions(tableIds: Set<Int>) {
        // An empty set returns without touching the state. Otherwise the loop reads the current
        // array, builds a copy, and retries the compare-and-set until no other thread has swapped
        // the array in between.
        if (!tableIds.isEmpty()) {
            var state: StateHolder
            var current: Any?
            var updated: IntArray
            do {
                state = target as StateHolder
                current = state.current()
                val versions = current as IntArray
                val length = versions.size
                updated = IntArray(length)
                for (index in 0 until length) {
                    // Indices in tableIds that are outside the array are ignored. For example,
                    // versions [0,2,5] with tableIds {1} become [0,3,5].
                    updated[index] = if (tableIds.contains(index)) versions[index] + 1 else versions[index]
                }
                val nullMarker: MarkerSymbol = NullMarker.NULL
                if (current == null) {
                    current = nullMarker
                }
            } while (!state.compareAndSet(current, updated))
        }
    }

    /**
     * A null key returns before anything is digested. Otherwise the digest receives the data
     * followed by the key's four bytes in the buffer's default big-endian order, so key 1 adds 00
     * 00 00 01.
     */
    override fun updateDigest(data: ByteArray, key: Any?, dig: MessageDigest) {
        val value = key as Int? ?: return
        dig.update(data)
        // The single buffer is shared by all calls, so the position reset and write are done under
        // its lock to stop concurrent keys from mixing their bytes.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            dig.update((target as ByteBuffer).putInt(value).array())
        }
    }

    /**
     * Runs only when setup returned code 0 and the activity is still alive. It queries the
     * subscription products weekly, 1month and oneyear, and delivers the results to an
     * ActivityCallback of kind 4.
     */
    override fun onBillingSetupFinished(billingResult: BillingResponse) {
        val activity = target as PremiumActivity
        // response code 0: setup succeeded
        if (!activity.isFinishing && billingResult.responseCode == 0) {
            val paramsBuilder = ProductQueryParamsBuilder()
            val weeklyBuilder = ProductQueryBuilder(1)
            weeklyBuilder.productId = "weekly"
            weeklyBuilder.productType = "subs"
            val weekly: ProductQuery = weeklyBuilder.build()
            val monthlyBuilder = ProductQueryBuilder(1)
            monthlyBuilder.productId = "1month"
            monthlyBuilder.productType = "subs"
            val monthly: ProductQuery = monthlyBuilder.build()
            val yearlyBuilder = ProductQueryBuilder(1)
            yearlyBuilder.productId = "oneyear"
            yearlyBuilder.productType = "subs"
            paramsBuilder.setProductList(Lists.of(weekly, monthly, yearlyBuilder.build()))
            val queryProductDetailsParams: ProductQueryParams = paramsBuilder.build()
            val billingConnection: BillingConnection? = activity.billingConnection
            // When the activity has no billing connection, the built query is discarded and no
            // product details are requested.
            if (billingConnection != null) {
                billingConnection.queryProductDetails(
                    queryProductDetailsParams, ActivityCallback(
                        activity, 4
                    )
                )
            }
        }
    }

    /**
     * A lost billing connection is ignored here, so nothing reconnects or tells the activity.
     */
    override fun onBillingServiceDisconnected() {

    }


}
