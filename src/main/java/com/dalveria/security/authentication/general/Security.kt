package com.dalveria.security.authentication.general

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signed data against the app's Play licence public key (Base64, X.509).
 * The key is not in the repository, so it stays empty and no purchase verifies.
 */
object Security {
    private const val base64PublicKey: String = ""

    fun verifyPurchase(signedData: String, signature: String): Boolean {
        if (signedData.isEmpty() || signature.isEmpty() || base64PublicKey.isEmpty()) return false
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(key)
        verifier.update(signedData.toByteArray())
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
    }
}
