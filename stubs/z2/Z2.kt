// Minified Glide option cache-key updater z2.f_2 (c = update a disk-cache key digest with an option's value),
// implemented by view.insets.InsetsCompat; a minimal type so that remnant compiles.
package z2

import java.security.MessageDigest

interface f_2 {
    fun c(bytes: ByteArray, value: Any, digest: MessageDigest)
}
