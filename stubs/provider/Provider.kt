// Stands for the Play Billing client builder under an invented name: listener = the purchases listener,
// options = the pending-purchase options, build() = the billing client (inapp.InAppManager).
package provider

import android.content.Context
import inapp.InAppManager

class ProviderBuilder(val context: Context) {
    var listener: Any? = null
    var options: Any? = null

    fun build(): InAppManager = InAppManager(context, listener, options)
}
