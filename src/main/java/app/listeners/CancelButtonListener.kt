/*
 * Closes the given dialog on click. Every type value, 0 to 9 and any other, leads to the same
 * dismiss, so the type has no effect on what happens.
 */
package app.listeners

import android.app.Dialog
import android.view.View

class CancelButtonListener(private val dialog: Dialog, private val type:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0 -> { dialog.dismiss() }
            1 -> { dialog.dismiss() }
            2 -> { dialog.dismiss() }
            3 -> { dialog.dismiss() }
            4 -> { dialog.dismiss() }
            5 -> { dialog.dismiss() }
            6 -> { dialog.dismiss() }
            7 -> { dialog.dismiss() }
            8 -> { dialog.dismiss() }
            9 -> { dialog.dismiss() }
            else -> { dialog.dismiss()}
        }
    }
}
