/*
 * Binds a list of AuthToken entries to rows that show an icon, the issuer, the label and the
 * current code, and keeps each row's code on a per-period countdown. The binding step d picks the
 * icon in order: a stored image path loaded through a Glide request manager chosen by where the
 * view sits, then the first matching TokenImage, then the app logo. It then computes the code for
 * the current time, splits it into groups of three and calls startCodeTimer. That method keeps the
 * timer in the row view's codeTimer tag, so a later rebind or f can cancel it before another one
 * starts.
 */
package com.dalveria.security.authentication.views.adapters

import O2.l_2
import com.bumptech.glide.util.Preconditions
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.list.AuthTokenClickListener
import callbacks.AuthTokenTimer
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.TokenImage
import com.dalveria.security.authentication.token_data.util.TokenCodeUtil
import O2.GlideHandle as Glide
import O2.c
import O2.RequestBuilderHandle as RequestBuilder
import O2.RequestManagerHandle as RequestManager
import g1.V_2
import g1.y_2
import app.home.TokenItemClickHandler
import app.listeners.ActionClickListener
import matching.TokenImageMatcher
import java.util.ArrayList
import java.util.regex.Pattern

class RvAuthTokenAdapter(
    val activity: FragmentActivity,
    val items: ArrayList<AuthToken>,
    val listener: TokenItemClickHandler
) : y_2() {

    override fun a(): Int = items.size

    override fun d(holder: V_2, position: Int) {
        val itemHolder = holder as AuthTokenHolder
        val item = items[position]

        val iconImageView = itemHolder.tokenIcon
        val imagePath = item.imagePath
        if (imagePath != null) {
            // Load the stored image with Glide, bound to the view's nearest support fragment, else its activity, else the application
            val context: Context = iconImageView.context
            Preconditions.checkNotNull(
                context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
            )
            val retriever = Glide.a(context).e
            val requestManager: RequestManager
            // Off the main thread, the load is tied to the application context rather than to any
            // fragment or activity.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                requestManager = retriever.c(iconImageView.context.applicationContext)
            } else {
                Preconditions.checkNotNull(iconImageView.context, "Unable to obtain a request manager for a view without a Context")
                // A null host from l_2.a falls back to the application context, and so does a host
                // that is not a FragmentActivity.
                val hostActivity: Activity? = l_2.a(iconImageView.context)
                if (hostActivity == null) {
                    requestManager = retriever.c(iconImageView.context.applicationContext)
                } else if (hostActivity is FragmentActivity) {
                    val viewToFragment = retriever.b
                    // The shared map is emptied first so that entries from an earlier bind cannot
                    // match this view, then filled from the support fragment manager's fragments.
                    viewToFragment.clear()
                    l_2.b(hostActivity.supportFragmentManager.c.f(), viewToFragment)
                    val content = hostActivity.findViewById<View>(android.R.id.content)
                    var fragment: Fragment? = null
                    var current: View = iconImageView
                    // Walks up from the icon through its parents and stops at the first view found
                    // in the map, at the content view, or at a parent that is not a View. For
                    // example, an icon inside a row inside a fragment's root view stops at that
                    // root.
                    while (current != content) {
                        fragment = viewToFragment.get(current) as Fragment?
                        if (fragment != null || current.parent !is View) {
                            break
                        }
                        current = current.parent as View
                    }
                    // Emptied again so that the retriever's map holds no views once this bind is
                    // done.
                    viewToFragment.clear()
                    if (fragment != null) {
                        Preconditions.checkNotNull(
                            fragment.context,
                            "You cannot start a load on a fragment before it is attached or after it is destroyed"
                        )
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            requestManager = retriever.c(fragment.context!!.applicationContext)
                        } else {
                            if (fragment.activity != null) {
                                retriever.c.d(fragment.activity)
                            }
                            val childFragmentManager: FragmentManager = fragment.childFragmentManager
                            val fragmentContext = fragment.context!!
                            val glide = Glide.a(fragmentContext.applicationContext)
                            val lifecycle: Lifecycle = fragment.lifecycle
                            val visible = fragment.isVisible
                            // The request manager is built from the fragment's own lifecycle,
                            // child fragment manager and current visibility, so it follows that
                            // fragment rather than the activity.
                            requestManager = retriever.d.z(fragmentContext, glide, lifecycle, childFragmentManager, visible)
                        }
                    } else {
                        // No fragment owns the view, so the activity itself is used.
                        requestManager = retriever.d(hostActivity)
                    }
                } else {
                    requestManager = retriever.c(iconImageView.context.applicationContext)
                }
            }
            RequestBuilder(requestManager.a, requestManager, Drawable::class.java, requestManager.b)
                .C(item.imagePath)
                .i()
                .B(iconImageView)
        } else {
            val issuer = item.issuer
            // A null or blank issuer goes straight to the app logo, even when updatedName is set.
            if (!issuer.isNullOrBlank()) {
                // TokenImage entries are tried in declaration order and the first match wins; when
                // updatedName is present, it replaces both the issuer and the label in the check.
                val matchedImage = TokenImage.entries.firstOrNull {
                    TokenImageMatcher.matches(
                        it,
                        item.updatedName ?: item.issuer,
                        item.updatedName ?: item.label
                    )
                }
                val icon = matchedImage?.icon
                if (icon != null) {
                    iconImageView.setImageResource(icon)
                } else {
                    iconImageView.setImageResource(R.drawable.ic_app_logo)
                }
            } else {
                iconImageView.setImageResource(R.drawable.ic_app_logo)
            }

        }

        itemHolder.subtitleText.text = item.issuer
        itemHolder.titleText.text = item.label

        val tokenCode = TokenCodeUtil().createTokenCode(item)
        // If no TokenCode can be built or it yields no code, the text is set to null and the row
        // shows no code.
        val authToken = tokenCode?.findCodeForTime(System.currentTimeMillis())
        val executionTime = authToken?.code?.let { formatWithSpaces(it) }
        itemHolder.codeText.text = executionTime

        // Tokens without a period get no new countdown.
        item.period?.let {
            startCodeTimer(it.toLong(), item, itemHolder)
        }

        itemHolder.deleteIcon.setOnClickListener(ActionClickListener(1, item, this))
        // The position is captured at bind time; the status icon and the whole row use the same
        // listener type and differ only in the last argument.
        itemHolder.statusIcon.setOnClickListener(AuthTokenClickListener(this, position, itemHolder, 0))
        itemHolder.a.setOnClickListener(AuthTokenClickListener(this, position, itemHolder, 1))
    }

    override fun e(parent: ViewGroup): V_2 {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_auth_token, parent, false)
        return AuthTokenHolder(view)
    }

    /**
     * Cancels whatever is stored in the row view's codeTimer tag; a tag that is missing or is not
     * a CountDownTimer is ignored.
     */
    override fun f(holder: V_2) {
        (holder as AuthTokenHolder).a.getTag(R.id.codeTimer).let { it as? CountDownTimer }?.cancel()
    }

    // Restarts the row's countdown so it fires when the current period ends
    fun startCodeTimer(t:Long, item: AuthToken, holder: AuthTokenHolder) {
        val currentTimeMillis = System.currentTimeMillis()
        val l:Long = 1000
        // Seconds already elapsed in the current period. For example, t = 30 at 1,000,047,500 ms
        // gives 1,000,047 % 30 = 27. A t of zero throws ArithmeticException here.
        val s:Long = (currentTimeMillis / l) % t

        // Whole seconds left in the period, in milliseconds: (30 - 27) * 1000 = 3000. The
        // sub-second part was already dropped by the division above.
        val timeout:Long = (t-s) * l
        val itemView = holder.a
        val codeTimer = itemView.getTag(R.id.codeTimer).let { it as? CountDownTimer }
        // Any earlier timer on this view is cancelled before the new one replaces it in the tag,
        // so one row never runs two timers.
        codeTimer?.cancel()
        val newTimer = AuthTokenTimer(holder, item, this, t, timeout)
        itemView.setTag(R.id.codeTimer,newTimer)
        newTimer.start()
    }

    companion object{


        // Puts a space after every group of three digits that is followed by another digit
        fun formatWithSpaces(code: String): String {
            // The lookahead needs a following digit, so "123456" becomes "123 456", "12345678"
            // becomes "123 456 78" and "123" stays unchanged.
            val pattern = Pattern.compile("(\\d{3})(?=\\d)")
            val matcher = pattern.matcher(code)
            return matcher.replaceAll("$1 ")
        }
    }
}
