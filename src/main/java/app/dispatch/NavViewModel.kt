/*
 * Keeps ViewModelStores keyed by string; clearing this ViewModel clears every store before
 * emptying the map, and toString prints the identity hash in hex followed by the keys, separated
 * by commas.
 */
package app.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

class NavViewModel: ViewModel() {
    val stores = mutableMapOf<String, ViewModelStore>()

    override fun onCleared() {
        // Stores are cleared while still in the map, so each one is emptied before it is dropped.
        stores.forEach { (_, store) -> store.clear() }
        stores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        val storeIterator = stores.keys.iterator()
        while (storeIterator.hasNext()) {
            sb.append(storeIterator.next())
            if (storeIterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}
