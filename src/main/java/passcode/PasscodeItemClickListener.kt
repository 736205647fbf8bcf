package passcode

import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.RecoveryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import passcodelayout.PasscodeLayoutBinding

/**
 * The new-PIN keypad of the "forgot PIN" sheet (kind 9), shown once the recovery answer matched.
 * Digits collect in the activity's answerBuilder; the fourth one stores the new PIN, turns the
 * lock on, closes the sheet and opens the dashboard.
 */
class PasscodeItemClickListener(
    private val binding: PasscodeLayoutBinding,
    private val activity: RecoveryActivity,
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : PasscodeKeyListener {
    override fun onKeyPressed(key: PasscodeItem) {
        if (binding.passcodeIndicator.isAnimating) return
        activity.answerBuilder.append(key.toString())
        binding.passcodeIndicator.setIndicatorLevel(activity.answerBuilder.length)
        if (activity.answerBuilder.length == 4) {
            activity.sessionManager.setPin(activity.answerBuilder.toString())
            activity.sessionManager.enablePin()
            activity.answerBuilder.setLength(0)
            dialog.dismiss()
            showToastFromActivity("Password change", activity)
            activity.navigateAndFinish(DashboardActivity::class.java)
        }
    }
}
