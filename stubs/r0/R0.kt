// Stands for androidx.core's window-insets types under minified names: u0_2 = WindowInsetsCompat
// (a.f(typeMask) = getInsets, whose a / b / c / d are left / top / right / bottom; u0_2.b = CONSUMED),
// s_2 = OnApplyWindowInsetsListener (L = onApplyWindowInsets). A forwarder to the real WindowInsetsCompat.
package r0

import android.view.View
import androidx.core.view.WindowInsetsCompat

class u0_2(@JvmField val compat: WindowInsetsCompat) {
    @JvmField
    val a: Impl = Impl(compat)

    class Impl(private val compat: WindowInsetsCompat) {
        fun f(typeMask: Int): Sides = Sides(compat.getInsets(typeMask))
    }

    class Sides(insets: androidx.core.graphics.Insets) {
        @JvmField val a: Int = insets.left
        @JvmField val b: Int = insets.top
        @JvmField val c: Int = insets.right
        @JvmField val d: Int = insets.bottom
    }

    companion object {
        @JvmField
        val b: u0_2 = u0_2(WindowInsetsCompat.CONSUMED)
    }

    // a() / b() / c() = the system-bar bottom / left / right insets (used by view.insets.InsetsCompat).
    fun a(): Int = compat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

    fun b(): Int = compat.getInsets(WindowInsetsCompat.Type.systemBars()).left

    fun c(): Int = compat.getInsets(WindowInsetsCompat.Type.systemBars()).right
}

interface s_2 {
    fun L(view: View, insets: u0_2): u0_2
}

// w_2: a callback told of a change by four values (implemented by view.insets.InsetsCompat).
interface w_2 {
    fun e(first: Int, second: Int, third: Int, fourth: Int)
}

// y_2: the window-insets controller from API 30 on (c = the view it controls; view.insets.InsetsCompat).
class y_2(@JvmField val view: View, @JvmField val kind: Int) {
    @JvmField
    var c: View? = null
}

// X_2 = Play Billing's BillingFlowParams.ProductDetailsParams.Builder under its minified name
// (b = the product details, a v2.k_2; c = the offer token).
class X_2 {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null
}
