// Stands for Glide's Encoder (DataEncoder: write data to a file), its Options (EncodeOptions) and Key's
// updateDiskCacheKey (KeyUpdater) under invented names.
package app.encoding

import java.io.File
import java.security.MessageDigest

class EncodeOptions

interface DataEncoder {
    fun encodeStream(data: Any?, file: File, options: EncodeOptions): Boolean
}

interface KeyUpdater {
    fun updateDigest(data: ByteArray, key: Any?, dig: MessageDigest)
}
