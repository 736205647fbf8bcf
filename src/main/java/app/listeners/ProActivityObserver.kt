/*
 * Serves as a callback for the subscription screen, taking one untyped value whose meaning depends
 * on kind. Kind 1 takes the product list and records the indexes of the "weekly", "1month" and
 * "oneyear" entries on the activity. It then writes their prices into the card texts and passes
 * the yearly index to adLoadedData.k. Kind 0 takes an index and highlights the card whose stored
 * index equals it. Any other kind shows a Dialog and schedules DelayedDialogAction.
 */
package app.listeners

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.views.activities.ProActivity

class ProActivityObserver(private val activity: ProActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The checks run weekly, monthly, yearly in that order, so the first stored index
                // equal to the value picks the selected card. Only the yearly card switches the
                // button to the trial wording.
                val it = p1 as Int?
                activity.binding.run {
                    if (it == activity.lastDuration) {
                        weeklyCard.setBackgroundResource(R.drawable.selected_card_bg)
                        yearlyCard.setBackgroundResource(R.drawable.card_bg_with_ripple)
                        monthlyCard.setBackgroundResource(R.drawable.card_bg_with_ripple)
                        subscribeButton.text = "Subscribe"
                    } else if (it == activity.lastPlanId) {
                        monthlyCard.setBackgroundResource(R.drawable.selected_card_bg)
                        yearlyCard.setBackgroundResource(R.drawable.card_bg_with_ripple)
                        weeklyCard.setBackgroundResource(R.drawable.card_bg_with_ripple)
                        subscribeButton.text = "Subscribe"
                    } else if (it == activity.lastPrice) {
                        yearlyCard.setBackgroundResource(R.drawable.selected_card_bg)
                        monthlyCard.setBackgroundResource(R.drawable.card_bg_with_ripple)
                        weeklyCard.setBackgroundResource(R.drawable.card_bg_with_ripple)
                        subscribeButton.text = "Start Trial & Plan"
                    }
                }
            }

            1 -> {
                val product = p1 as List<v2.k_2>?
                activity.lastDuration = product?.indexOfFirst { it.c.equals("weekly", ignoreCase = true) }
                activity.lastPlanId = product?.indexOfFirst { it.c.equals("1month", ignoreCase = true) }
                activity.lastPrice = product?.indexOfFirst { it.c.equals("oneyear", ignoreCase = true) }

                // Show the first pricing phase of the first offer of each plan
                if (activity.lastDuration != -1) {
                    activity.lastDuration?.let {
                        if (!product?.get(it)?.h.isNullOrEmpty() &&
                            !product?.get(it)?.h?.get(0)?.b?.a.isNullOrEmpty()
                        ) {
                            activity.binding.weeklyPrice.text =
                                product?.get(it)?.h?.get(0)?.b?.a?.get(
                                    0
                                )?.a
                        }
                    }
                }
                if (activity.lastPlanId != -1) {
                    activity.lastPlanId?.let {
                        if (!product?.get(it)?.h.isNullOrEmpty() &&
                            !product?.get(it)?.h?.get(0)?.b?.a.isNullOrEmpty()
                        ) {
                            activity.binding.monthlyPrice.text =
                                product?.get(it)?.h?.get(0)?.b?.a?.get(
                                    0
                                )?.a
                        }
                    }
                }
                if (activity.lastPrice != -1) {
                    activity.lastPrice?.let {
                        // The yearly index reaches adLoadedData.k before its price is checked, so
                        // it is passed even when the price text stays unset.
                        activity.adLoadedData.k(activity.lastPrice!!)
                        if (!product?.get(it)?.h.isNullOrEmpty() &&
                            !product?.get(it)?.h?.get(0)?.b?.a.isNullOrEmpty()
                        ) {
                            // result counts the elements of the first entry's b.a list, and the
                            // text is read at position 1, so a one-element list leaves yearlyPrice
                            // unchanged.
                            val result = product?.get(it)?.h?.get(0)?.b?.a?.size
                            // The yearly plan shows its second pricing phase
                            if (result!! > 1) {
                                activity.binding.yearlyPrice.text =
                                    product?.get(it)?.h?.get(0)?.b?.a?.get(
                                        1
                                    )?.a
                            }
                        }
                    }
                }
            }

            else -> {
                (p1 as Dialog).apply {
                    // The Dialog is shown first; DelayedDialogAction kind 1 is posted to the main
                    // looper and runs about 1200 ms later, whichever thread made this call.
                    show()
                    Handler(Looper.getMainLooper()).postDelayed(DelayedDialogAction(1, activity, this), 1200)
                }
            }

        }
    }

}
