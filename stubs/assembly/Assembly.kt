// Library-internal types under invented names used by the merged helper class TaggedWrapper (its
// InstanceSupplier part: an object assembled from two parts); minimal types so that remnant compiles.
package assembly

interface PrimaryPart

interface SecondaryPart

class AssemblyParts(val primary: Any?, val secondary: Any?)

class AssembledObject(val primary: PrimaryPart, val secondary: SecondaryPart)
