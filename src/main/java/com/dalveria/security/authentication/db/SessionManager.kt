package com.dalveria.security.authentication.db

import android.content.Context
import android.content.SharedPreferences

import com.dalveria.security.authentication.models.RecoveryModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Every setter uses apply(), so a read right after a set sees the new value, while the disk write
 * finishes in the background.
 */
class SessionManager(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    val isAuth get() = preferences.getBoolean(IS_AUTH, false)

    /**
     * Null when no language has been stored. The setters that take a String store null by removing
     * the key.
     */
    val getLanguage get() = preferences.getString(LANGUAGE, null)
    /**
     * All four character classes default to on, so fresh settings give a password using every
     * class.
     */
    val isLargeChar get() = preferences.getBoolean(LARGE_CHAR, true)
    val isLogin get() = preferences.getBoolean(IS_LOGIN, false)
    val isNumChar get() = preferences.getBoolean(NUM_CHAR, true)

    /**
     * With no stored length, generated passwords are 23 characters.
     */
    val passwordLength get() = preferences.getInt(PASSWORD_LENGTH, 23)
    val isPinView get() = preferences.getBoolean(PIN_VIEW, false)

    /**
     * When nothing is stored, the empty default makes Gson return null, so callers get null, not
     * an empty model.
     */
    val getRecovery: RecoveryModel? get() = preferences.getString(RECOVERY_CODES, "")?.let {
        Gson().fromJson(
            it,
            TypeToken.get(RecoveryModel::class.java)
        )
    }

    val isSmallChar get() = preferences.getBoolean(SMALL_CHAR, true)

    val isSpecialChar get() = preferences.getBoolean(SPECIAL_CHAR, true)

    val isSubscription get() = preferences.getBoolean(SUBSCRIPTION, false)

    /**
     * Returns an empty string, not null, when no user is stored.
     */
    val getUser get() = preferences.getString(USER, "")

    val isSync get() = preferences.getBoolean(IS_SYNC, false)

    fun setAuth(value: Boolean) {
        preferences.edit().putBoolean(IS_AUTH, value).apply()
    }

    fun setGuest(value: Boolean) {
        preferences.edit().putBoolean(GUEST, value).apply()
    }

    fun setLanguage(language: String?) {
        preferences.edit().putString(LANGUAGE, language).apply()
    }

    fun setLogin(value: Boolean) {
        preferences.edit().putBoolean(IS_LOGIN, value).apply()
    }

    fun markOnboarded() {
        preferences.edit().putBoolean(ONBOARD, true).apply()
    }

    fun setPin(pin: String?) {
        preferences.edit().putString(PIN, pin).apply()
    }

    fun setSubscription(value: Boolean) {
        preferences.edit().putBoolean(SUBSCRIPTION, value).apply()
    }

    fun setTime(time: Long) {
        preferences.edit().putLong(TIME, time).apply()
    }

    fun setEmail(user: String?) {
        preferences.edit().putString(EMAIL, user).apply()
    }

    fun setUser(user: String?) {
        preferences.edit().putString(USER, user).apply()
    }

    fun setSync(value: Boolean) {
        preferences.edit().putBoolean(IS_SYNC, value).apply()
    }

    companion object {
        private const val ONBOARD = "onboard"
        private const val PREF_NAME = "PREF_NAME"
        private const val TIME = "time"
        private const val GUEST = "guest"
        private const val IS_AUTH = "auth"
        private const val IS_LOGIN = "login"
        private const val PIN = "pin"
        const val EMAIL = "email"
        const val USER = "user"
        const val RECOVERY_CODES = "recovery"
        private const val SUBSCRIPTION = "subscription"
        private const val LANGUAGE = "Language"
        private const val IS_SYNC = "isSync"

        //Settings
        const val PIN_VIEW = "pinView"
        const val SMALL_CHAR = "smallChar"
        const val LARGE_CHAR = "largeChar"
        const val SPECIAL_CHAR = "specialChar"
        const val NUM_CHAR = "numChar"
        const val PASSWORD_LENGTH = "passwordLength"


    }
}
