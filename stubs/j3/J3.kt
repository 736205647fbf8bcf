// Stands for the minified holder of the scanner's analyzer callback: b = the scanning activity it works for.
package j3

class h_2(@JvmField val b: Any?)

// Also j3.i = datatransport's minified job agent (i = its event store). A library remnant of app.support.CallbackAdapter.
abstract class i {
    @JvmField
    var i: Any? = null
}
