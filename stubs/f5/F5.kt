// Stands for a minified int consumer f5.d_2 (b(value)), named by app.readonly.CallbackAdapter kind 2
// (a library remnant; no job reaches it).
package f5

interface d_2 {
    fun b(value: Int): Any?
}
