// Stands for a one-method transformer interface under its minified name a3.d_2 (value in, value out), as
// the merged helper classes implement it: app.support.CallbackAdapter names the method apply,
// view.insets.InsetsCompat names it apply_2; each forwards to the other, so a class overrides one of them.
package a3

interface d_2 {
    fun apply(input: Any?): Any? = apply_2(input)

    fun apply_2(value: Any?): Any? = apply(value)
}
