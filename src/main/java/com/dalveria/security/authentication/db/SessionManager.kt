/*
 * Keeps the app's session and settings flags in one private SharedPreferences file. Each flag is
 * read through a getter with a fixed default and written through a setter that commits with
 * apply(). Many members are second names that forward to the same getter or setter, so several
 * call forms share one key; for example, isPremium, isAdFree and isProUser all read
 * "subscription". No call order is needed, because a key that was never written reads as its
 * default. apply() updates the in-memory values at once and writes to disk later, so a later read
 * through this file sees a new value straight away.
 */
package com.dalveria.security.authentication.db

import android.content.Context
import android.content.SharedPreferences

import com.dalveria.security.authentication.models.RecoveryModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SessionManager(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app. Every member below goes through this
     * one instance, and other classes may read it directly, as AppClass does for the "theme" key.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun isAuth() = preferences.getBoolean(IS_AUTH, false)

    fun getLanguage() = preferences.getString(LANGUAGE, null)
    /**
     * Unset character-class flags read as true and an unset length reads as 23, so before any
     * settings are saved all four classes are on.
     */
    val isLargeChar get() = preferences.getBoolean(LARGE_CHAR, true)
    fun isLogin() = preferences.getBoolean(IS_LOGIN, false)
    val isNumChar get() = preferences.getBoolean(NUM_CHAR, true)

    val passwordLength get() = preferences.getInt(PASSWORD_LENGTH, 23)
    fun isPinView() = preferences.getBoolean(PIN_VIEW, false)

    /**
     * Gson parses the stored JSON text into a RecoveryModel. Because getString gets a non-null
     * default here, the let block runs on every call, even before any codes were saved.
     */
    fun getRecovery(): RecoveryModel? = preferences.getString(RECOVERY_CODES, "")?.let {
        Gson().fromJson(
            it,
            TypeToken.get(RecoveryModel::class.java)
        )
    }

    val isSmallChar get() = preferences.getBoolean(SMALL_CHAR, true)

    val isSpecialChar get() = preferences.getBoolean(SPECIAL_CHAR, true)

    fun isSubscription() = preferences.getBoolean(SUBSCRIPTION, false)

    /**
     * Returns null when no user is stored.
     */
    fun getUser() = preferences.getString(USER, null)

    fun isSync() = preferences.getBoolean(IS_SYNC, false)

    /**
     * apply() writes to disk asynchronously and returns nothing, so a failed write is not reported
     * to the caller; the same holds for every setter in this class.
     */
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

    // The names below are the other names the screens use for the same stored facts.
    val prefs: SharedPreferences get() = preferences
    val sharedPreferences: SharedPreferences get() = preferences
    /**
     * The JVM name is changed because this property's default getter would compile to
     * getRecovery(), the same signature as the function above.
     */
    val recovery: RecoveryModel? @JvmName("recoveryValue") get() = getRecovery()
    fun getRecoveryModel() = getRecovery()
    fun languageCode() = getLanguage()

    fun isPremium() = isSubscription()
    fun isAdFree() = isSubscription()
    fun isProUser() = isSubscription()
    /**
     * Both write the key that isSubscription reads, so setPremium(true) also makes isAdFree() and
     * isProUser() return true.
     */
    fun setPremium(value: Boolean) = setSubscription(value)
    fun setPurchased(value: Boolean) = setSubscription(value)

    /**
     * All four read "pinView", which in this class only setAppLock writes; none of them looks at
     * the stored PIN.
     */
    fun isAuthenticationEnabled() = isPinView()
    fun isAppLockEnabled() = isPinView()
    fun isLockEnabled() = isPinView()
    fun isAuthEnabled() = isPinView()
    fun setAppLock(value: Boolean) {
        preferences.edit().putBoolean(PIN_VIEW, value).apply()
    }

    /**
     * These two write the "auth" flag that isAuth reads, not the subscription key.
     */
    fun setProUser(value: Boolean) = setAuth(value)
    fun setFingerprintEnabled(value: Boolean) = setAuth(value)

    fun isLoggedIn() = isLogin()
    fun setLoggedIn(value: Boolean) = setLogin(value)

    fun isSyncEnabled() = isSync()
    fun isBackupEnabled() = isSync()
    fun isSwitchEnabled() = isSync()
    fun setSyncEnabled(value: Boolean) = setSync(value)
    fun setBackupEnabled(value: Boolean) = setSync(value)
    fun autoBackUp(value: Boolean) = setSync(value)

    fun setGuestMode(value: Boolean) = setGuest(value)

    /**
     * Both times share the "time" key, so a later call to either one overwrites the value the
     * other stored.
     */
    fun setLastLoginTime(time: Long) = setTime(time)
    fun setLastSyncTime(time: Long) = setTime(time)

    fun getUserId() = getUser()
    fun setUserId(user: String?) = setUser(user)
    fun saveUserId(user: String?) = setUser(user)
    fun saveEmail(email: String?) = setEmail(email)
    fun setUserEmail(email: String?) = setEmail(email)

    /**
     * Unlike markOnboarded, which always writes true, this can also clear the "onboard" flag.
     */
    fun setOnboardingFlag(value: Boolean) {
        preferences.edit().putBoolean(ONBOARD, value).apply()
    }
    fun setOnboardingShown() = markOnboarded()
    fun markOnboardingDone() = markOnboarded()

    /** The app PIN; null when none is stored. "isLock" is set once a PIN exists. */
    fun getPin(): String? = preferences.getString(PIN, null)
    fun getPassword() = getPin()
    fun setPassword(pin: String?) = setPin(pin)
    fun enablePin() {
        preferences.edit().putBoolean(IS_LOCK, true).apply()
    }
    /**
     * Writes the same "isLock" key as enablePin, but with any value; setPin does not touch this
     * key.
     */
    fun setPasswordEnabled(value: Boolean) {
        preferences.edit().putBoolean(IS_LOCK, value).apply()
    }

    fun setFirstTime(value: Boolean) {
        preferences.edit().putBoolean(FIRST_TIME, value).apply()
    }
    fun setRegistered(value: Boolean) {
        preferences.edit().putBoolean(REGISTERED, value).apply()
    }
    fun setUserName(name: String?) {
        preferences.edit().putString(USER_NAME, name).apply()
    }

    companion object {
        private const val ONBOARD = "onboard"
        private const val PREF_NAME = "PREF_NAME"
        private const val TIME = "time"
        private const val GUEST = "guest"
        private const val IS_AUTH = "auth"
        private const val IS_LOGIN = "login"
        private const val PIN = "pin"
        /**
         * Keys not marked private are public constants, so other classes can read these entries
         * straight from preferences.
         */
        const val EMAIL = "email"
        const val USER = "user"
        const val RECOVERY_CODES = "recovery"
        private const val SUBSCRIPTION = "subscription"
        private const val LANGUAGE = "Language"
        private const val IS_SYNC = "isSync"
        private const val IS_LOCK = "isLock"
        private const val FIRST_TIME = "firstTime"
        private const val REGISTERED = "registered"
        private const val USER_NAME = "userName"

        //Settings
        const val PIN_VIEW = "pinView"
        const val SMALL_CHAR = "smallChar"
        const val LARGE_CHAR = "largeChar"
        const val SPECIAL_CHAR = "specialChar"
        const val NUM_CHAR = "numChar"
        const val PASSWORD_LENGTH = "passwordLength"


    }
}
