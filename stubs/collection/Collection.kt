// Stands for the passcode library's adapter base (com.nirigo.mobile.view.passcode, not served) under the name the
// app uses: a list adapter over a fixed list of items; subclasses supply getView.
package collection

import android.widget.BaseAdapter

abstract class ReadOnlyCollection<T>(@JvmField val items: List<T>) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
