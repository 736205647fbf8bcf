/*
 * Groups bindings under one randomly generated UUID, which alone decides scope identity for equals
 * and hashCode.
 */
package app.scope

import app.viewmodels.ScopedBinding
import keys.KeyRegistry
import java.util.UUID

class ComponentScope {
    val uuid: String
    val scopeNames: HashSet<Any>
    val instances: HashMap<String, ScopedBinding>
    val qualifiers: HashSet<Any>
    val callbacks: ArrayList<Any>

    init {
        uuid = UUID.randomUUID().toString()
        scopeNames = HashSet()
        instances = HashMap()
        qualifiers = HashSet()
        callbacks = ArrayList()
    }

    fun register(s: ScopedBinding) {
        val d = s.definition
        // The key is built from the definition's class and qualifier with a null middle argument,
        // and a binding whose key is already present replaces the earlier entry.
        val key: String = KeyRegistry.register(d.clazz, null, d.qualifier)
        this.instances[key] = s
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // An exact class match is required, so a subclass instance is never equal, even with
            // the same uuid.
            if (other == null || ComponentScope::class != other::class) {
                return false
            }
            val scope = other as ComponentScope
            if (this.uuid != scope.uuid) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
