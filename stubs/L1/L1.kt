// Stands for datatransport's minified ClientMetrics builder L1.i (kind, flag; b..e its fields). A library
// remnant of app.support.CallbackAdapter; no job reaches it.
package L1

class i(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null
}
