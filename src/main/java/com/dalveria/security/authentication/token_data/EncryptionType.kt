package com.dalveria.security.authentication.token_data

/**
 * How a token's secret is kept. Only the first constant can be stored, as "PLAIN_TEXT".
 */
enum class EncryptionType {
    PLAIN_TEXT
}
