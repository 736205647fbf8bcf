package app.viewmodel

import android.content.ComponentCallbacks
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import org.koin.android.ext.android.get

/** The lazy look-up of a screen's repository from Koin (kind 4: the dashboard). */
class RepositoryInit(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = (owner as ComponentCallbacks).get<DataRepository>()
}
