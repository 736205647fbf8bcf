package com.dalveria.security.authentication.models

import com.dalveria.security.authentication.token_data.AuthToken

/**
 * A token as read from an exported JSON file: export writes AuthToken objects, so import reads the
 * same class back.
 */
typealias AuthTokenModel = AuthToken
