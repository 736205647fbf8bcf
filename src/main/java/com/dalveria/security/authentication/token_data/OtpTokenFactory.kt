package com.dalveria.security.authentication.token_data

import android.net.Uri
import java.util.Locale

/**
 * Builds an [AuthToken] from an otpauth:// URI, as written by the manual form and found in QR codes:
 * otpauth://TYPE/ISSUER:LABEL?secret=…&issuer=…&algorithm=…&digits=…&period=…&counter=…&image=…
 */
object OtpTokenFactory {

    @JvmStatic
    fun fromUri(uri: Uri): AuthToken {
        if (!"otpauth".equals(uri.scheme, ignoreCase = true)) {
            throw IllegalArgumentException("Not an otpauth URI: $uri")
        }
        val tokenType = when (uri.authority?.lowercase(Locale.US)) {
            "totp" -> OtpTokenType.TOTP
            "hotp" -> OtpTokenType.HOTP
            else -> throw IllegalArgumentException("Unknown token type: ${uri.authority}")
        }
        // The path is "/ISSUER:LABEL" or "/LABEL"; an issuer parameter wins over the path prefix.
        val path = uri.path.orEmpty().removePrefix("/")
        val separator = path.indexOf(':')
        val pathIssuer = if (separator >= 0) path.substring(0, separator).trim() else null
        val label = (if (separator >= 0) path.substring(separator + 1) else path).trim()
        val issuer = uri.getQueryParameter("issuer")?.takeIf { it.isNotBlank() } ?: pathIssuer

        val secret = uri.getQueryParameter("secret")
        if (secret.isNullOrBlank() || Base32String.decode(secret).isEmpty()) {
            throw IllegalArgumentException("Missing or invalid secret")
        }
        val algorithm = uri.getQueryParameter("algorithm")?.uppercase(Locale.US) ?: "SHA1"
        val digits = uri.getQueryParameter("digits")?.toInt() ?: 6
        val period = uri.getQueryParameter("period")?.toInt() ?: 30
        val counter = uri.getQueryParameter("counter")?.toLong() ?: 0L

        val token = AuthToken()
        token.name = if (issuer.isNullOrEmpty()) label else "$issuer:$label"
        token.issuer = issuer
        token.label = label
        token.imagePath = uri.getQueryParameter("image")
        token.tokenType = tokenType
        token.algorithm = algorithm
        token.secret = secret
        token.digits = digits
        token.counter = counter
        token.period = period
        token.encryptionType = EncryptionType.PLAIN_TEXT
        // The stored flags: not uploaded yet, no edit pending, and present (the list shows rows
        // with isDeleted = 1; removing a token writes 0).
        token.isSync = false
        token.isUpdate = true
        token.isDeleted = true
        return token
    }
}
