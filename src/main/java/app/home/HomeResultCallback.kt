/*
 * Applies results for the home screen by a kind code. Kind 0 replaces the token list, kind 1
 * removes one token, and the other kinds open the QR scanner when the camera permission was
 * granted. Kinds 0 and 1 keep the list, the fab and the empty-state header in step with whether
 * any tokens remain. invoke always returns Unit, so it can stand in where a Unit-returning
 * callback is expected.
 */
package app.home

import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.ScanQrCodeActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class HomeResultCallback(
    val fragment: HomeFragment,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The incoming list replaces the fragment's tokens in place, so the same list
                // object stays in use.
                val accounts = value as ArrayList<AuthToken>
                fragment.tokens.clear()
                fragment.tokens.addAll(accounts)
                fragment.adapter?.c()

                // An empty list shows the empty state (headerLayout) and hides the list, tips icon
                // and fab.
                if (fragment.tokens.isEmpty()) {
                    fragment.binding.recyclerView.hide()
                    fragment.binding.tipsImage.hide()
                    fragment.binding.fabButton.hide()
                    fragment.binding.headerLayout.show()
                } else {
                    fragment.binding.recyclerView.show()
                    fragment.binding.fabButton.show()
                    fragment.binding.tipsImage.show()
                    fragment.binding.headerLayout.hide()

                    // Save the token count to shared prefs
                    val count = fragment.tokens.size.toString()
                    // The count is stored as text, for example "3" for three tokens. It is written
                    // only when the list is non-empty, so an empty load leaves the last stored
                    // count in place.
                    fragment.sessionManager.preferences.edit().putString("tokenSize", count).apply()
                    (fragment.activity as? DashboardActivity)?.let { activity ->
                        // Ask Play for an in-app review
                        val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
                        val request = reviewManager.requestReviewFlow()
                        request.addOnCompleteListener {
                            if (it.isSuccessful) {
                                val reviewInfo: ReviewInfo = it.result
                                reviewManager.launchReviewFlow(activity, reviewInfo)
                            }
                        }
                    }
                }
            }

            1 -> {
                val index = value as Int?
                if (index != null && index < fragment.tokens.size) {
                    fragment.tokens.removeAt(index)
                    fragment.adapter?.c()

                    if (fragment.tokens.isEmpty()) {
                        fragment.binding.headerLayout.show()
                        fragment.binding.fabButton.hide()
                        fragment.binding.recyclerView.hide()
                    }
                }
            }

            2 -> {
                val isGranted = value as Boolean
                // A denied permission leaves the screen as it is.
                if (isGranted) {
                    val activity = fragment.activity as DashboardActivity
                    activity.retryCount = 2
                    activity.openActivity(ScanQrCodeActivity::class.java)
                }
            }

            else -> {
                if (value as Boolean) {
                    val activity = fragment.activity as DashboardActivity
                    activity.retryCount = 2
                    activity.openActivity(ScanQrCodeActivity::class.java)
                }
            }
        }

        return Unit
    }
}
