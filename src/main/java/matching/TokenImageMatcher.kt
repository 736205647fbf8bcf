package matching

import com.dalveria.security.authentication.token_data.TokenImage
import java.util.Locale

/**
 * Tells whether a token's issuer or label names a [TokenImage]: letters and digits only, case
 * ignored, so "Google Inc." and "google" both match GOOGLE.
 */
object TokenImageMatcher {

    @JvmStatic
    fun matches(image: TokenImage, issuer: String?, label: String?): Boolean {
        val name = normalize(image.name)
        return normalize(issuer).contains(name) || normalize(label).contains(name)
    }

    private fun normalize(text: String?): String =
        text.orEmpty().lowercase(Locale.US).filter { it.isLetterOrDigit() }
}
