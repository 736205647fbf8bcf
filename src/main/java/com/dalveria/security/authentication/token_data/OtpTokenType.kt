package com.dalveria.security.authentication.token_data

/**
 * Kind of one-time password. The stored text follows the position: HOTP first, TOTP second
 * (TokenInsertBinder writes ordinal 0 as "HOTP" and 1 as "TOTP").
 */
enum class OtpTokenType {
    HOTP,
    TOTP
}
