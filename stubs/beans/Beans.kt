// Stands for Koin's BeanDefinition under the name the decompiled module body uses:
// SingleDefinition(scope qualifier, class, definition body, kind) with kind 1 = single, 2 = factory.
package beans

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class SingleDefinition(
    scopeQualifier: Qualifier,
    val clazz: KClass<*>,
    body: (Scope, ParametersHolder) -> Any?,
    kind: Int,
) {
    val qualifier: Qualifier? = null

    val bean: BeanDefinition<Any?> = BeanDefinition(
        scopeQualifier,
        clazz,
        qualifier,
        { parameters -> body(this, parameters) },
        if (kind == 1) Kind.Singleton else Kind.Factory,
    )
}
