// Invented names WebViewCallbackAdapter (a merged class) uses without import, standing for androidx.webkit
// internals: ProviderFactory = the WebView provider factory (statics, createWebView, its feature list);
// FeatureFlags.MESSAGE_PAYLOAD = the WebView feature of array-buffer message payloads; PeerCreator = the
// callable that makes a reply proxy's compat peer.
package app.webview.adapter

import android.webkit.WebView
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import java.util.concurrent.Callable

interface ProviderFactory {
    fun getStatics(): StaticsBoundaryInterface
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
    fun getWebViewFeatures(): Array<String>
}

object FeatureFlags {
    @JvmField
    val MESSAGE_PAYLOAD = Feature(androidx.webkit.WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER)

    class Feature(private val name: String) {
        fun isSupported(): Boolean = androidx.webkit.WebViewFeature.isFeatureSupported(name)
    }
}

class PeerCreator(private val proxy: IsomorphicObjectBoundaryInterface, private val kind: Int) : Callable<Any> {
    override fun call(): Any = androidx.webkit.internal.JavaScriptReplyProxyImpl(proxy as JsReplyProxyBoundaryInterface)
}
