// Stands for camera2's wait for the first repeating capture request under an invented name
// (completer = the future's completer). A library remnant of MultiEventHandler.
package repeating

import androidx.concurrent.futures.j_2

abstract class RepeatingRequestWaiter {
    @JvmField
    var completer: j_2? = null
}
