// Minified library-internal interface p5.a_2 (a callback told of a range change: from, to, count, and a
// flag), implemented by view.insets.InsetsCompat; a minimal type so that remnant compiles.
package p5

interface a_2 {
    fun a(first: Int, second: Int, third: Int, flag: Boolean)
}
