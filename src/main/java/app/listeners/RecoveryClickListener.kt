/*
 * Handles the recovery screen's back and submit buttons. A submit with an empty answer only marks
 * the field with an error. Otherwise the shared recovery-mode flag, set by the PIN screen before
 * it opens this one, chooses the path. When the flag is set, the answer is checked against the
 * stored recovery answer, and a match opens a passcode bottom sheet. When it is not set, the
 * selected question position, its text and the answer are saved as JSON under the "recovery"
 * preference, and the dashboard opens.
 */
package app.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import passcodelayout.PasscodeLayoutBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.models.RecoveryModel
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.RecoveryActivity
import com.dalveria.security.authentication.views.adapters.IOSPasscodeAdapter
import com.google.gson.Gson
import passcode.PasscodeItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecoveryClickListener(private val instance:RecoveryActivity, private val type:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                instance.finish()
            }
            else -> {
                val gson=Gson()
                val answer=instance.binding.answerInput.text.toString()
                if(answer.isNotEmpty()){
                    if (AppConstants.recoveryMode==true){
                        val model=instance.sessionManager.recovery
                        // The comparison is exact and case-sensitive. With no stored recovery
                        // model, the non-empty answer is compared with null, so it never matches.
                        if(answer.equals(model?.answer)){
                            val bottomSheetDialog=BottomSheetDialog(instance)
                            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // The new binding is stored on the activity and replaces any from an
                            // earlier match. The sheet's content, grid adapter and listeners below
                            // are all taken from it.
                            instance.passcodeBinding=PasscodeLayoutBinding.bind(instance.layoutInflater.inflate(R.layout.passcode_layout,null,false))
                            instance.passcodeBinding?.root?.let { bottomSheetDialog.setContentView(it) }
                            val itemz= IOSPasscodeAdapter(instance)
                            instance.passcodeBinding?.passcodeView?.adapter=itemz
                            // PasscodeItemClickListener type 9 receives the binding, the activity
                            // and the sheet, and it handles taps on the passcode grid.
                            instance.passcodeBinding?.let { it1 -> PasscodeItemClickListener(it1,instance,bottomSheetDialog,9) }?.let {
                                instance.passcodeBinding?.passcodeView?.setOnItemClickListener(
                                    it
                                )
                            }
                            instance.passcodeBinding?.cancelLayout?.setOnClickListener(View.OnClickListener {
                                bottomSheetDialog.dismiss()
                            })
                            // Because the sheet can't be cancelled, back presses and taps outside
                            // it do nothing. Only the cancel layout above, or code that holds the
                            // sheet, closes it.
                            bottomSheetDialog.setCancelable(false)
                            bottomSheetDialog.show()
                        } else{
                            showToastFromActivity("Wrong Answer!", instance)
                        }
                    } else{
                        // The write uses apply, so it is asynchronous, and the dashboard opens
                        // without waiting for it to finish.
                        val gson1=gson.toJson(RecoveryModel(instance.selectedPosition,instance.answerText,answer))
                        instance.sessionManager.preferences.edit().putString("recovery", gson1).apply()
                        instance.navigateAndFinish(DashboardActivity::class.java)
                    }

                } else{
                    showError(instance.binding.answerInput,instance.getString(R.string.empty_field))
                }
            }
        }
    }
}
