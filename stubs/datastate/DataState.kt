// Library-internal state classes under invented names (a data store's cached state: empty, replaceable,
// versioned data, final), used by the merged helper class TaggedWrapper; minimal types so that remnant compiles.
package datastate

abstract class CacheState(open val version: Int)

class EmptyState private constructor() : CacheState(-1) {
    companion object {
        @JvmField
        val INSTANCE = EmptyState()
    }
}

/** A state any new state may replace, such as a failed read. */
class ReplaceableState(val error: Throwable?, version: Int) : CacheState(version)

/** Data read at a version; only a higher version replaces it. */
class VersionedState(val value: Any?, override val version: Int) : CacheState(version)

/** The store is closed; nothing replaces this state. */
class FinalState(val cause: Throwable?) : CacheState(Int.MAX_VALUE)
