// Library-internal type under an invented name (concurrent-futures' list future, which takes its completer
// once), used by the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class CombinedFuture {
    var completer: Completer<Any?>? = null
}
