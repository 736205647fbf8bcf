// Room's minified invalidation-tracker parts, for the library-remnant kinds 3 and 4 of
// app.readonly.CallbackAdapter: x_2 = an observer holder (h = its open-helper handle), B_2 = a tracker
// (f(observer) = add it), a_2 = an observer.
package h1

abstract class x_2 {
    @JvmField
    var h: r1.a_2? = null
}

abstract class B_2 {
    abstract fun f(observer: a_2): Any?
}

abstract class a_2
