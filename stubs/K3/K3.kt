// Stands for datatransport's retry Function under its minified name K3.k_2 (a(input) = apply): the step
// that sends one request and returns its response. Only app.support.CallbackAdapter (a library remnant) names it.
package K3

interface k_2 {
    fun a(request: b3.b_2): b3.c_2
}
