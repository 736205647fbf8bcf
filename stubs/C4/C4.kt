// Stands for a popup-menu library under minified names: i = the builder (i = items, a = lifecycle
// owner, b = animation, c = corner radius, d = elevation, e = padding, f = text colour, g = background
// colour, h = typeface; its items are menu.MenuEntry), j_2 = the popup (W = show requested, X = showing,
// T = item listener, f = its ListView, Y = the list's click listener, a() = dismiss), d_2 = the
// posted show. A small working replacement over PopupWindow and ListView.
package C4

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import menu.MenuEntry
import menu.MenuItemClickListener
import menu.OptionsMenu

class i(val context: Context) {
    @JvmField val i: ArrayList<MenuEntry> = ArrayList()
    @JvmField var a: LifecycleOwner? = null
    @JvmField var b: Int = 0
    @JvmField var c: Float = 0f
    @JvmField var d: Float = 0f
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var h: Typeface? = null
}

class j_2(context: Context, builder: i) : OptionsMenu {
    private val items: List<MenuEntry> = ArrayList(builder.i)
    @JvmField var W: Boolean = false
    @JvmField var X: Boolean = false
    @JvmField var T: MenuItemClickListener? = null
    @JvmField val f: ListView = ListView(context)
    @JvmField val Y: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { _, _, position, _ -> T?.onSelect(position, items[position]) }
    private val window: PopupWindow

    init {
        f.adapter = object : ArrayAdapter<MenuEntry>(context, android.R.layout.simple_list_item_1, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent) as TextView
                row.setTextColor(builder.f)
                builder.h?.let { row.typeface = it }
                row.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0)
                row.compoundDrawablePadding = builder.e
                return row
            }
        }
        f.setBackgroundColor(builder.g)
        window = PopupWindow(f, (context.resources.displayMetrics.density * 200).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(builder.g))
        window.elevation = builder.d
        window.setOnDismissListener { X = false; W = false }
    }

    /** Shows the menu under [anchor]. */
    fun showAt(anchor: View) {
        window.showAsDropDown(anchor)
        X = true
    }

    /** Dismisses the menu. */
    fun a() = dismiss()

    override fun dismiss() {
        if (window.isShowing) window.dismiss()
        X = false
        W = false
    }
}

/** The show posted to the anchor: runs the given action (kind 0). */
class d_2(val popup: j_2, val anchor: View, val action: Runnable, val kind: Int) : Runnable {
    override fun run() {
        action.run()
    }
}
