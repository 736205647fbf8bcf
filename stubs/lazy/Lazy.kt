// Stands for kotlin's Lazy (LazyValue) and LazyThreadSafetyMode (LazyMode) under invented names.
package lazy

interface LazyValue<out T> : Lazy<T>

enum class LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
