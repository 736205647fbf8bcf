/*
 * Predicate that accepts a key only when the source's key set lacks it, for either type.
 */
package app.nav

import app.navigation.KeySource

class KeyFilter(val source: KeySource, val type: Int) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        return if (type != 0) {
            !source.keys().contains(key)
        } else {
            !source.keys().contains(key)
        }
    }
}
