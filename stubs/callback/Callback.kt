// Stands for an adapter's item-click callback (the clicked position in, nothing useful out): an alias of
// kotlin's one-argument function type.
package callback

typealias ItemCallback = (Any?) -> Any?
