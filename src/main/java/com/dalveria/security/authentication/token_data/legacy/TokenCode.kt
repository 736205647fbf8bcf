/*
 * Walks a chain of codes to find the one whose window, from validFrom up to but not including
 * validUntil, covers the time.
 */
package com.dalveria.security.authentication.token_data.legacy

class TokenCode(val code: String, val validFrom: Long, val validUntil: Long) {

    var nextCode: TokenCode? = null

    fun findCodeForTime(l: Long): TokenCode? {
        return if (l >= validUntil || validFrom > l) {
            nextCode?.findCodeForTime(l)
        } else this
    }
}
