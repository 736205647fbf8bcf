/*
 * Implements several interfaces in one class, each method serving a different caller. d pads a
 * view by its insets, b builds a SupportSQLiteOpenHelper from a configuration object, and apply_2
 * unwraps a zzlk through zzh. The companion holds a shared volatile instance, along with helpers
 * that reject .class paths, build q_2 paths from strings and files, and create two-point line
 * paths.
 */
package view.insets

import E.W_2
import I3.p_2
import android.content.Context
import android.graphics.Path
import android.os.Build
import android.view.View
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.android.gms.internal.play_billing.zzlk
import java.io.File
import java.security.MessageDigest
import r0.u0_2
import r0.w_2
import r0.y_2
import s1.i
import s5.e_2
import s5.q_2
import y.F_2
import z2.f_2

class InsetsCompat : p5.a_2, w_2, r1.b_2, a3.d_2, p_2, f_2 {

    /**
     * The type only selects which lookup is made on container, and the returned value is not kept.
     */
    constructor(container: W_2, type: Int) {
        when (type) {
            22 -> container.b(F_2::class.java)
            else -> container.c(y.f_2::class.java) as y.f_2
        }
    }

    constructor(view: View) {
        // The API level check at 30 chooses between two setup paths for the view.
        if (Build.VERSION.SDK_INT >= 30) {
            y_2(view, 29).c = view
        } else {
            O1.f_2(view, 29)
        }
    }

    constructor()

    override fun a(first: Int, second: Int, third: Int, flag: Boolean) {
    }

    override fun apply_2(value: Any?): Any? {
        return (value as zzlk).zzh()
    }

    override fun b(config: O2.p_2): SupportSQLiteOpenHelper {
        val name = config.d as String
        val callback = config.e as SupportSQLiteOpenHelper.Callback
        // Reads the name, callback, context and flag out of config and passes them to i.
        val context = config.c as Context
        val flag = config.b
        return i(context, name, callback, flag)
    }

    override fun c(bytes: ByteArray, value: Any, digest: MessageDigest) {
    }

    // Adds the insets to the relative padding, mirroring left and right for RTL layouts.
    override fun d(view: View, insets: u0_2, padding: I3.q_2): u0_2 {
        // padding is changed in place, so repeated calls add up. For example, with padding.a 8,
        // padding.c 8, insets.b() 4 and insets.c() 10, an LTR view ends with a 12 and c 18, and an
        // RTL view with a 18 and c 12. padding.d grows by insets.a(), and padding.b stays the
        // same.
        val bottom = padding.d
        padding.d = insets.a() + bottom
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.b()
        val right = insets.c()
        padding.a += if (isRtl) right else left
        padding.c += if (isRtl) left else right
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        // Returns the same insets object it received.
        return insets
    }

    override fun e(first: Int, second: Int, third: Int, fourth: Int) {
    }

    companion object {
        @Volatile
        @JvmField
        var instance: InsetsCompat? = null

        @JvmStatic
        fun isNotClassFile(path: q_2): Boolean {
            // The comparison ignores case, so a path ending in Foo.CLASS also returns false.
            return !path.b().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun toPath(value: String, normalize: Boolean): q_2 {
            val buffer = e_2()
            buffer.d0(value)
            return t5.c_2.d(buffer, normalize)
        }

        @JvmStatic
        fun toPath(file: File): q_2 {
            val value = file.toString()
            // Paths built from a File are never normalized.
            return toPath(value, false)
        }

        @JvmStatic
        fun createLinePath(x: Float, y: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x, y)
            path.lineTo(x2, y2)
            return path
        }
    }
}
