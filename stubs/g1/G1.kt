// Stands for androidx RecyclerView.Adapter (y_2) and RecyclerView.ViewHolder (V_2) under their minified names,
// forwarding to the real RecyclerView: a() = getItemCount, d() = onBindViewHolder, e() = onCreateViewHolder,
// f() = onViewRecycled, c() = notifyDataSetChanged; the adapter's field a = its change notifier
// (c(i) = notifyItemChanged, d(i) = notifyItemRemoved); the holder's field a = itemView.
package g1

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class y_2 : RecyclerView.Adapter<V_2>() {
    @JvmField
    val a: Notifier = Notifier(this)

    abstract fun a(): Int
    abstract fun d(holder: V_2, position: Int)
    abstract fun e(parent: ViewGroup): V_2
    open fun f(holder: V_2) {}

    fun c() = notifyDataSetChanged()

    override fun getItemCount(): Int = a()
    override fun onBindViewHolder(holder: V_2, position: Int) = d(holder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V_2 = e(parent)
    override fun onViewRecycled(holder: V_2) = f(holder)

    class Notifier(private val adapter: RecyclerView.Adapter<*>) {
        fun c(position: Int) = adapter.notifyItemChanged(position)
        fun d(position: Int) = adapter.notifyItemRemoved(position)
    }
}

open class V_2(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val a: View = view
}
