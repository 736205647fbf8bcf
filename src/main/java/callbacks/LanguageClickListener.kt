package callbacks

import android.view.View
import com.dalveria.security.authentication.views.adapters.RvLanguageAdapter

/**
 * A tap on a language row (mode 1) or on its radio button (mode 0): hands the row's position to the
 * adapter's listener, which checks that language and stores it.
 */
class LanguageClickListener(
    private val adapter: RvLanguageAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener.invoke(position)
    }
}
