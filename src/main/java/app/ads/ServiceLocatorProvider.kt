/*
 * Supplier that fetches an instance from the app's Koin container: mode 0 returns SessionManager
 * and any other mode returns CategoryViewModel, both with no qualifier and no parameters.
 */
package app.ads

import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel
import org.koin.android.ext.android.getKoin

class ServiceLocatorProvider(private val app: AppClass, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> app.getKoin().get(SessionManager::class, null, null)
        else -> app.getKoin().get(CategoryViewModel::class, null, null)
    }
}
