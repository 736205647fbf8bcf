// Glide data-fetcher internals under minified names (e_2 data fetcher, g_2 data rewinder with m() =
// rewind-and-get and d() = clean-up, a_2 URI fetcher, j_2 asset-path fetcher), used by the merged helper
// class TaggedWrapper; minimal types so those remnants compile.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

interface e_2

interface g_2 {
    fun m(): Any
    fun d()
}

/** Fetches a content URI through the resolver. */
class a_2(val contentResolver: ContentResolver, val uri: Uri, val kind: Int) : e_2

/** Fetches an asset by path. */
class j_2(val assetManager: AssetManager, val assetPath: String, val kind: Int) : e_2
