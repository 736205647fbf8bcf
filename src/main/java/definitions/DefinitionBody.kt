package definitions

import androidx.room.Room
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.room.AuthDatabase
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.viewmodels.viewmodel.LogoutViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.Executors

/**
 * The bodies of appModule's definitions (QueryDispatcher kind 16), told apart by [kind]: each builds
 * one instance from the scope it is resolved in.
 */
class DefinitionBody(val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (kind) {
            2 -> AccountViewmodel(scope.get<DataRepository>())
            3 -> AuthViewModel(scope.get<DataRepository>())
            4 -> LogoutViewModel(scope.get<DataRepository>())
            // The DAO's initAuth/initSession block on the calling thread and are started from
            // viewModelScope (the main thread), so main-thread queries are allowed. One query thread
            // runs the queries in the order they are started (a write, then the reload after it).
            5 -> Room.databaseBuilder(scope.androidContext(), AuthDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .setQueryExecutor(Executors.newSingleThreadExecutor())
                .build()
            6 -> CategoryViewModel(scope.get<DataRepository>())
            7 -> DataRepository(scope.get<AuthDao>())
            8 -> scope.get<AuthDatabase>().authDao()
            9 -> SessionManager(scope.androidContext())
            10 -> FirebaseFirestore.getInstance()
            11 -> FirebaseAuth.getInstance()
            12 -> FirebaseStorage.getInstance()
            else -> throw IllegalArgumentException("No definition body $kind")
        }

    companion object {
        const val DATABASE_NAME = "auth_database"
    }
}
