package app.ads

import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AppClass
import tools.ViewFinder
import app.auth.tasks.ViewModelClass

class ServiceLocatorProvider(private val app: AppClass, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> ViewFinder.getKoin(app).get(null, null, SessionManager::class)
        else -> ViewFinder.getKoin(app).get(null, null, ViewModelClass::class)
    }
}
