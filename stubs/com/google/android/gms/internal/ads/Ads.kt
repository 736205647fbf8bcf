// Minified helper d_2 (ContentInfo.Builder calls for API 31+), used by the merged helper class TaggedWrapper;
// forwards to the real android.view.ContentInfo.Builder.
package com.google.android.gms.internal.ads

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object d_2 {
    @JvmStatic
    fun m(clip: ClipData?, source: Int): ContentInfo.Builder = ContentInfo.Builder(requireNotNull(clip), source)

    @JvmStatic
    fun s(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun t(builder: ContentInfo.Builder, linkUri: Uri?) {
        builder.setLinkUri(linkUri)
    }

    @JvmStatic
    fun u(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
