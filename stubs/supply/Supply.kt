// Library-internal interface under an invented name (a supplier that creates one instance), used by the
// merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package supply

interface InstanceSupplier {
    fun create(): Any
}
