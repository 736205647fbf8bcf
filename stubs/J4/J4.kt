// Stands for kotlin's Lazy (j_2) under its minified name; com.bumptech.glide.d_2.s builds one.
package J4

interface j_2<out T> : lazy.LazyValue<T>

// Stands for kotlin's Function (a_2) under its minified name: the common type of the list adapters'
// item callbacks (a one- or two-argument function).
typealias a_2 = Function<*>

// Stands for kotlin.Unit under its minified name: m_2.a = Unit.
object m_2 {
    @JvmField
    val a: Unit = Unit
}
