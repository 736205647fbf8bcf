/*
 * Holds a thread-safe listener list plus mode, target, callback and enabled state; each
 * constructor sets only some fields, leaving the rest at 0, null or false.
 */
package app.dispatch

import com.dalveria.security.authentication.views.fragments.HomeFragment
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.i

class CallbackHolder {
    val listeners = CopyOnWriteArrayList<Any>()

    var mode: Int = 0
    var target: Any? = null
    var callback: i? = null
    var enabled: Boolean = false

    /**
     * The fragment constructor delegates here through enabled=true and then sets mode 2.
     */
    constructor(identifier: Any?, mode: Int) {
        this.mode = mode
        this.target = identifier
    }

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    // The fragment variant starts enabled.
    constructor(fragment: HomeFragment) : this(true) {
        this.mode = 2
        this.target = fragment
    }
}
