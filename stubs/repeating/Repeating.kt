// Stands for camera2's wait for the first repeating capture request under an invented name
// (completer = the future's completer). A library remnant of MultiEventHandler.
package repeating

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

abstract class RepeatingRequestWaiter {
    @JvmField
    var completer: Completer<Any?>? = null
}
