// Stands for kotlinx.coroutines' internal Symbol under the invented name app.symbols.MarkerSymbol.
package app.symbols

class MarkerSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
