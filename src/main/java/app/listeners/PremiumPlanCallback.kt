/*
 * Serves a PremiumActivity in two modes. With a non-zero mode the value is a list of k_2 entries.
 * The indexes whose c is "weekly", "1month" and "oneyear" are cached on the activity, and each
 * found plan's price text is filled in. With mode 0 the value is an index, compared with those
 * cached indexes to highlight one plan card, so the list call has to come first.
 */
package app.listeners

import app.ui.binding.ProActivityBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.views.activities.PremiumActivity
import v2.k_2

class PremiumPlanCallback(
    val activity: PremiumActivity,
    val mode: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        if (mode != 0) {
            @Suppress("UNCHECKED_CAST")
            val detailsList = value as List<k_2>?

            activity.cachedTierId = detailsList?.indexOfFirst {
                it.c.equals("weekly", ignoreCase = true)
            }

            activity.cachedPriceId = detailsList?.indexOfFirst {
                it.c.equals("1month", ignoreCase = true)
            }

            activity.cachedDurationId = detailsList?.indexOfFirst {
                it.c.equals("oneyear", ignoreCase = true)
            }

            activity.cachedTierId?.takeIf { it != -1 }?.let {
                // The price text is the a of the first element of b.a on the entry's first h item;
                // a null or empty step leaves the text unchanged.
                detailsList?.get(it)?.h?.firstOrNull()?.b?.a?.takeIf { it.isNotEmpty() }?.let {
                    activity.binding<ProActivityBinding>().weeklyPrice.text = it[0]?.a
                }
            }

            activity.cachedPriceId?.takeIf { it != -1 }?.let {
                detailsList?.get(it)?.h?.firstOrNull()?.b?.a?.takeIf { it.isNotEmpty() }?.let {
                    activity.binding<ProActivityBinding>().monthPrice.text = it[0]?.a
                }
            }

            activity.cachedDurationId?.takeIf { it != -1 }?.let {
                // Only the yearly index, when found, is passed to statusLiveData.k.
                activity.statusLiveData.k(it)
                detailsList?.get(it)?.h?.firstOrNull()?.b?.a?.takeIf { it.isNotEmpty() }?.let {
                    activity.binding<ProActivityBinding>().yearPrice.text = it[0]?.a
                }
            }
        } else {
            // Branches are tried in order with equals, so a null value matches the first cached id
            // that is also null. A value matching none leaves the cards unchanged. With the
            // example indexes, 2 highlights the year card and sets the trial label.
            when (value as Int?) {
                activity.cachedTierId -> {
                    activity.binding<ProActivityBinding>().weeklyCard.setBackgroundResource(R.drawable.signup_edt_bg)
                    activity.binding<ProActivityBinding>().yearCard.setBackgroundResource(R.drawable.et_transparent_bg)
                    activity.binding<ProActivityBinding>().monthCard.setBackgroundResource(R.drawable.et_transparent_bg)
                    activity.binding<ProActivityBinding>().subscribeButton.text = "Subscribe"
                }

                activity.cachedPriceId -> {
                    activity.binding<ProActivityBinding>().monthCard.setBackgroundResource(R.drawable.signup_edt_bg)
                    activity.binding<ProActivityBinding>().yearCard.setBackgroundResource(R.drawable.et_transparent_bg)
                    activity.binding<ProActivityBinding>().weeklyCard.setBackgroundResource(R.drawable.et_transparent_bg)
                    activity.binding<ProActivityBinding>().subscribeButton.text = "Subscribe"
                }

                activity.cachedDurationId -> {
                    activity.binding<ProActivityBinding>().yearCard.setBackgroundResource(R.drawable.signup_edt_bg)
                    activity.binding<ProActivityBinding>().monthCard.setBackgroundResource(R.drawable.et_transparent_bg)
                    activity.binding<ProActivityBinding>().weeklyCard.setBackgroundResource(R.drawable.et_transparent_bg)
                    activity.binding<ProActivityBinding>().subscribeButton.text = "Start Trial & Plan"
                }
            }
        }
        return Unit
    }
}
