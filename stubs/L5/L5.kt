// Stands for Koin's Scope under its minified name L5.b_2, here ScopeResolver: get(qualifier, parameters, class) =
// Scope.get, the parameters given as one value (wrapped with parametersOf). A forwarder to the real Koin scope.
package L5

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class ScopeResolver(val scope: Scope) {
    fun get(qualifier: Qualifier?, parameters: (() -> Any?)?, clazz: KClass<*>): Any? =
        scope.get(clazz, qualifier, parameters?.let { produce -> { parametersOf(produce()) } })
}
