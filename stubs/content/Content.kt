// androidx.core content-info and billing query holders under invented names, used by the merged helper
// classes; minimal types so those remnants compile. ContentBuilder: a ContentInfoCompat builder;
// ContentPayload: the built content; CompatHolder: holds a platform ContentInfo, or collects the products of a
// billing product-details query (the real QueryProductDetailsParams builder).
package content

import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import com.android.billingclient.api.QueryProductDetailsParams

interface ContentBuilder {
    fun build(): ContentPayload
    fun setLinkUri(uri: Uri?)
    fun setFlags(flags: Int)
    fun setExtras(extras: Bundle?)
}

class ContentPayload(val holder: CompatHolder)

class CompatHolder {
    val contentInfo: ContentInfo?
    private val query = QueryProductDetailsParams.newBuilder()

    constructor() {
        contentInfo = null
    }

    constructor(contentInfo: ContentInfo) {
        this.contentInfo = contentInfo
    }

    fun setProductList(products: List<QueryProductDetailsParams.Product>) {
        query.setProductList(products)
    }

    fun buildQuery(): QueryProductDetailsParams = query.build()
}

// ContentBuilderCompat = ContentInfoCompat's pre-31 builder (clip, source, link URI, extras);
// ViewContentHelper.performReceiveContent = ViewCompat.performReceiveContent. Named by MultiEventHandler's
// library remnant.
class ContentBuilderCompat : ContentBuilder {
    var clip: android.content.ClipData? = null
    var source: Int = 0
    private var flags = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setFlags(flags: Int) {
        this.flags = flags
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentPayload =
        throw UnsupportedOperationException("pre-31 content payloads are not part of this build")
}

object ViewContentHelper {
    @JvmStatic
    fun performReceiveContent(view: android.view.View, payload: ContentPayload): Any? =
        androidx.core.view.ViewCompat.performReceiveContent(
            view,
            androidx.core.view.ContentInfoCompat.toContentInfoCompat(payload.holder.contentInfo!!),
        )
}
