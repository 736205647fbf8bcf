/*
 * Routes a single View click to one of several screen or widget actions, chosen by the integer
 * variant fixed at construction. The target is stored as Any and cast inside onClick, so whoever
 * builds the listener must pair the variant with the target's actual type, or the cast throws
 * ClassCastException at click time. Most branches finish an activity or forward to a method on the
 * target. Variant 8 applies the chosen app language and then picks the next screen from stored
 * preferences.
 */
package app.click

import inputfield.ClearTextAction
import inputfield.IconClickAction
import inputfield.PasswordToggleAction

import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.showMessage
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.activities.GuideFullImageActivity
import com.dalveria.security.authentication.views.activities.LanguageActivity
import com.dalveria.security.authentication.views.activities.LogoutActivity
import com.dalveria.security.authentication.views.activities.OnBoardingActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.UpdatePinActivity
import com.google.android.material.datepicker.m_2

import compat.LocaleDelegate
import compat.LocaleListApi
import compat.LocaleManagerApi
import locales.LocaleSet
import textutil.TextMatch

import java.util.Locale

/**
 * The listener holds no state beyond the target and the variant, so one instance can be reused for
 * repeated clicks on the same view.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Declared outside the when but assigned only in the language branch, where it becomes
        // null if no language code is stored.
        val currentLocale: Locale?
        when (variant) {
            0 -> (target as ClickTarget).onClicked()
            1 -> {
                // Variant 1 empties the field and then lets the action update its own state; if
                // the field is null nothing happens, and refresh is skipped too.
                val clearAction = target as ClearTextAction
                val editText = clearAction.editText
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    clearAction.refresh()
                }
            }
            2 -> (target as IconClickAction).handleClick()
            3 -> {
                val toggle = target as PasswordToggleAction
                val passwordField = toggle.passwordField
                if (passwordField != null) {
                    // Captured before the transformation is swapped, so the caret can be put back
                    // afterwards; a value of -1 means there is no selection, and the restore is
                    // skipped.
                    val selectionEnd = passwordField.selectionEnd
                    // Toggles visibility: a masked field becomes plain (null transformation), and
                    // any other field becomes masked.
                    if (passwordField.transformationMethod is PasswordTransformationMethod) {
                        passwordField.transformationMethod = null
                    } else {
                        passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordField.setSelection(selectionEnd)
                    }
                    toggle.refresh()
                }
            }
            4 -> {
                (target as m_2).g()
                throw NullPointerException()
            }
            // Variants 5 to 7 only finish their activity and set no result here.
            5 -> (target as ChangeIconActivity).finish()
            6 -> (target as FavActivity).finish()
            7 -> (target as GuideFullImageActivity).finish()
            8 -> {
                // Variant 8 shows only a prompt until a language has been selected.
                val languageActivity = target as LanguageActivity
                if (languageActivity.languageSelected) {
                    val currentLocale2 = languageActivity.preferences().languageCode()
                    currentLocale = if (currentLocale2 != null) Locale(currentLocale2) else null
                    val localeList = LocaleSet.of(currentLocale)
                    // Android 13+ applies app locales through the system locale manager.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val localeManager = LocaleDelegate.localeManager()
                        if (localeManager != null) {
                            LocaleManagerApi.setApplicationLocales(localeManager, LocaleListApi.forLanguageTags(localeList.impl.toLanguageTags()))
                        }
                    } else if (localeList != LocaleDelegate.requestedLocales) {
                        synchronized(LocaleDelegate.localesLock) {
                            LocaleDelegate.requestedLocales = localeList
                            LocaleDelegate.syncLocales()
                        }
                    }

                    // After the locale is applied, a settings launch returns to the dashboard.
                    // Otherwise a first run goes to onboarding, a non-premium user goes to the Pro
                    // screen, and a premium user goes to authentication when auth is enabled, or
                    // else to the dashboard.
                    if (TextMatch.matches(AppConstants.openedFrom, "setting", true)) {
                        languageActivity.openScreen(DashboardActivity::class.java)
                    } else {
                        val prefsHelper = languageActivity.preferences()
                        // The onboard flag defaults to false, so a missing preference is treated
                        // as onboarding not yet done.
                        if (prefsHelper.sharedPreferences.getBoolean("onboard", false)) {
                            if (languageActivity.preferences().isPremium()) {
                                val prefsHelper2 = languageActivity.preferences()
                                if (prefsHelper2.isAuthEnabled()) {
                                    languageActivity.openScreen(AuthenticationActivity::class.java)
                                } else {
                                    languageActivity.openScreen(DashboardActivity::class.java)
                                }
                            } else {
                                languageActivity.openScreen(ProActivity::class.java)
                            }
                        } else {
                            languageActivity.openScreen(OnBoardingActivity::class.java)
                        }
                    }
                } else {
                    showMessage("First Select Language!", languageActivity)
                }
            }
            // Variant 9 closes the logout screen; every variant outside 0 to 9, including negative
            // ones, reaches the final branch and is cast to UpdatePinActivity.
            9 -> (target as LogoutActivity).finish()
            else -> (target as UpdatePinActivity).finish()
        }
    }
}
