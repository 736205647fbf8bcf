// Stands for navigation-ui's minified destination-changed step V0.f_2(kind, owner, entry), built by
// app.readonly.CallbackAdapter kind 1 (a library remnant; no job reaches it): j_2 = its owner.
package V0

abstract class j_2

class f_2(@JvmField val kind: Int, @JvmField val owner: j_2, @JvmField val entry: androidx.navigation.NavBackStackEntry)
