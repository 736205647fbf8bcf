/*
 * Computes one-time codes for an AuthToken and wraps them in TokenCode validity windows.
 * createTokenCode picks counter mode or time mode from the token type and calls generateCode.
 * generateCode runs an HMAC over an 8-byte counter and truncates the digest to a 31-bit number. It
 * writes that number as decimal digits or, for the "Steam" issuer, as characters from
 * STEAM_ALPHABET. In time mode the current window is linked to the next one through nextCode, so a
 * caller can look one window ahead.
 */
package com.dalveria.security.authentication.token_data.util

import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.Base32String
import com.dalveria.security.authentication.token_data.OtpTokenType
import com.dalveria.security.authentication.token_data.legacy.TokenCode
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class TokenCodeUtil {

    /**
     * Steam codes use these 26 characters, and generateCode uses the array size as its number
     * base.
     */
    val STEAM_ALPHABET = charArrayOf(
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'B',
        'C',
        'D',
        'F',
        'G',
        'H',
        'J',
        'K',
        'M',
        'N',
        'P',
        'Q',
        'R',
        'T',
        'V',
        'W',
        'X',
        'Y'
    )

    /**
     * Returns null when the token has no type. The clock is read once at the start, so both
     * windows below come from the same instant.
     */
    fun createTokenCode(token: AuthToken): TokenCode? {
        val currentTimeMillis = System.currentTimeMillis()
        if (token.tokenType == null) {
            return null
        }
        return when (token.tokenType) {
            OtpTokenType.HOTP -> {
                val millis = 1000
                val counter = token.counter
                // Counter mode uses the stored counter as it is; nothing here advances it, and the
                // code stays valid for period seconds from now.
                val code = generateCode(token, counter!!.toLong())
                val period = token.period
                var timeMillis: Int? = null
                if (period != null) {
                    timeMillis = period * millis
                }
                val l = timeMillis!! + currentTimeMillis
                TokenCode(code, currentTimeMillis, l)
            }
            OtpTokenType.TOTP -> {
                val millis: Long = 1000
                // The window index is the number of whole periods since the epoch. For example,
                // period 30 and time 95,000 ms give 95 / 30 = 3, so this code runs from 90,000 to
                // 120,000 ms and the next one from 120,000 to 150,000 ms.
                val timeCount =
                    currentTimeMillis / millis / token.period!!
                val code =
                    generateCode(token, timeCount)
                val validFromMillis =
                    timeCount * token.period!! * millis
                val validUntilMillis =
                    (timeCount + 1) * token.period!! * millis
                val nextCode =
                    generateCode(token, timeCount + 1)
                val nextCodeTokenCode =
                    TokenCode(
                        nextCode,
                        (timeCount + 1) * token.period!! * millis,
                        (timeCount + 2) * token.period!! * millis
                    )
                val tokenCode =
                    TokenCode(code, validFromMillis, validUntilMillis)
                // Linking the next window lets findCodeForTime answer for a time just past
                // validUntil without computing again.
                tokenCode.nextCode = nextCodeTokenCode
                tokenCode
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun generateCode(token: AuthToken, l: Long): String {
        // The counter is written big-endian into 8 bytes, which is the message the HMAC runs over.
        val buffer = ByteBuffer.allocate(8)
        buffer.putLong(l)
        var otp: String
        var modulo = 1
        // modulo becomes 10 to the power of digits; for example, 6 digits give 1,000,000.
        for (i in 0 until token.digits!!) modulo *= 10
        try {
            val mac = Mac.getInstance("Hmac" + token.algorithm)
            val key = Base32String.decode(token.secret)
            // An empty decoded key skips the computation and falls through to return an empty
            // code.
            if (key.isNotEmpty()) {
                mac.init(
                    SecretKeySpec(
                        key,
                        "Hmac" + token.algorithm
                    )
                )
                val b = mac.doFinal(buffer.array())
                // The low 4 bits of the last digest byte pick an offset from 0 to 15, and the four
                // bytes starting there form the number.
                val o = b[b.size - 1].toInt() and 0xF
                // Masking the first byte with 0x7f clears the sign bit, so result is never
                // negative and the remainders below stay in range.
                var result = (b[o].toInt() and 0x7f shl 24 or (b[o + 1].toInt() and 0xff shl 16)
                        or (b[o + 2].toInt() and 0xff shl 8)
                        or (b[o + 3].toInt() and 0xff))
                if (token.issuer == "Steam") {
                    var pin = ""
                    for (selection in 0 until token.digits!!) {
                        // Each step takes the lowest base-26 digit, so the characters come out
                        // least significant first.
                        pin += STEAM_ALPHABET[result % STEAM_ALPHABET.size]
                        result /= STEAM_ALPHABET.size
                    }
                    return pin
                }
                otp = (result % modulo).toString()

                // Pads with leading zeros; for example, 6 digits and a result of 42 give "000042".
                while (otp.length != token.digits) otp = "0$otp"
                return otp
            }
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached when the key is empty, or when the algorithm or the key is rejected.
        return ""
    }
}
