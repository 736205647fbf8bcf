package com.dalveria.security.authentication.general

import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.AuthToken

/**
 * In-process values handed from one screen to the next. Where the code reads a value under one
 * name and writes it under another, the second name points at the same field.
 */
object AppConstants {
    /** "setting" when LanguageActivity is opened from Settings; the guide title for GuideDetailsActivity. */
    @JvmField
    var selectedTitle: String? = null
    var openedFrom: String?
        get() = selectedTitle
        set(value) { selectedTitle = value }
    var selectedGuideTitle: String?
        get() = selectedTitle
        set(value) { selectedTitle = value }

    @JvmField
    var selectedGuideId: String? = null
    var guideId: String?
        get() = selectedGuideId
        set(value) { selectedGuideId = value }

    /** The token the add/edit form opens with; null opens an empty form. */
    @JvmField
    var selectedToken: AuthToken? = null
    var currentToken: AuthToken?
        get() = selectedToken
        set(value) { selectedToken = value }

    /** The vault entries the edit forms open with. */
    @JvmField
    var currentAccount: AccountEntity? = null
    var selectedPassword: AccountEntity?
        get() = currentAccount
        set(value) { currentAccount = value }

    @JvmField
    var selectedAccount: AccountEntity? = null
    var selectedCard: AccountEntity?
        get() = selectedAccount
        set(value) { selectedAccount = value }

    @JvmField
    var selectedNote: AccountEntity? = null

    @JvmField
    var selectedIdentity: AccountEntity? = null

    /** True while RecoveryActivity is opened from "forgot PIN" to check the answer. */
    @JvmField
    var recoveryMode: Boolean? = false
    var recoveryEditMode: Boolean?
        get() = recoveryMode
        set(value) { recoveryMode = value }

    @JvmField
    var isUpdateMode: Boolean? = false

    @JvmField
    var closeWelcomeScreen: Boolean? = false

    @JvmField
    var hasActiveSubscription: Boolean = false

    @JvmField
    var appClosed: Boolean = false
}
