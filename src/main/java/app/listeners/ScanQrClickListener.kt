/*
 * Type 0 closes the scan screen. Any other type opens the scanner screen for a result, using the
 * activity's scanRequestCode. While that code is null, the click starts nothing.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dalveria.security.authentication.views.activities.QRCodeScannerActivity
import com.dalveria.security.authentication.views.activities.ScanQrCodeActivity

class ScanQrClickListener(private val instance:ScanQrCodeActivity,private val type:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                instance.finish()
            }
            else->{
                var intent=Intent(instance, QRCodeScannerActivity::class.java)
                instance.scanRequestCode?.let { instance.startActivityForResult(intent, it) }
            }
        }
    }
}
