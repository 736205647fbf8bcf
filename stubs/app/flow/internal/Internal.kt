// Stands for kotlinx.coroutines' NULL marker symbol under the invented name app.flow.internal.NullMarker.
package app.flow.internal

import app.symbols.MarkerSymbol

object NullMarker {
    @JvmField
    val NULL = MarkerSymbol("NULL")
}
