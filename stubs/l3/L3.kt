// Stands for datatransport's SynchronizationGuard.CriticalSection under its minified name l3.b_2
// (c() = execute). Only app.support.CallbackAdapter (a library remnant) names it.
package l3

interface b_2 {
    fun c(): Any?
}
