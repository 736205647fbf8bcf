/*
 * Packages one deferred action as a no-argument function whose behaviour kind selects, casting
 * owner and argument to the types that kind expects. Kinds 0 and 1 change shared state and return
 * Unit: kind 0 creates a single factory instance on the first call, and kind 1 pushes a scope
 * callback to the front of a registry. Kind 2, kind 3 and every other value resolve a view model
 * through ViewModelResolver, taking the store from argument and the creation extras and scope from
 * the fragment in owner.
 */
package app.viewmodels

import app.support.ViewModelResolver
import app.viewmodel.FragmentWrapper
import callbacks.ScopeCallback
import com.dalveria.security.authentication.base.BaseFragment
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import org.koin.core.parameter.ParametersHolder
import owners.ViewModelOwnerHolder
import registry.CallbackRegistry
import views.ViewFinder

class ViewModelInitializer(val kind: Int, val owner: Any, val argument: Any) : () -> Any {
    override fun invoke() = when (this.kind) {
        0 -> {
            // Creates the instance only once
            val factory = (this.owner as SingleFactoryBinding)
            val current = factory.instance
            // Later calls see the stored instance and skip create, so the parameters from the
            // first call win.
            if (current == null) {
                val parameters = this.argument as ParametersHolder
                factory.instance = factory.create(parameters)
            }
            Unit
        }
        1 -> {
            val callback = (this.owner as CallbackRegistry)
            val newScopeCallback = this.argument as ScopeCallback
            // addFirst places the newest callback ahead of those already registered.
            callback.callbacks.addFirst(newScopeCallback)
            Unit
        }
        2 -> {
            val viewModelOwner = (this.argument as ViewModelOwnerHolder)
                .owner
            val store = viewModelOwner.viewModelStore
            val base = this.owner as BaseFragment<*>
            val creationExtras = base.defaultViewModelCreationExtras
            val scope = ViewFinder.findScope(base)
            ViewModelResolver.resolve(AccountViewmodel::class, store, creationExtras, scope)
        }
        3 -> {
            // Here the store comes from the wrapped HomeFragment, not from a ViewModelOwnerHolder
            // as in the other view model kinds.
            val store = ((this.argument as FragmentWrapper).fragment as HomeFragment)
                .viewModelStore
            val fragment = this.owner as HomeFragment
            val creationExtras = fragment.defaultViewModelCreationExtras
            val scope = ViewFinder.findScope(fragment)
            ViewModelResolver.resolve(AuthViewModel::class, store, creationExtras, scope)
        }
        else -> {
            val viewModelOwner = (this.argument as ViewModelOwnerHolder)
                .owner
            val store = viewModelOwner.viewModelStore
            val fragment = this.owner as SettingsFragment
            val creationExtras = fragment.defaultViewModelCreationExtras
            val scope = ViewFinder.findScope(fragment)
            ViewModelResolver.resolve(AuthViewModel::class, store, creationExtras, scope)
        }
    }
}
