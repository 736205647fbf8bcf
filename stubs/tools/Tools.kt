// Stands for koin-android helpers under an invented name tools.ViewFinder: getKoin(component) = the
// component's Koin (get(qualifier, parameters, class) = Koin.get(class, qualifier, parameters)), and
// wrapInList(value) = a one-element list (as the decompiled startKoin body builds its module lists).
package tools

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object ViewFinder {
    @JvmStatic
    fun getKoin(component: ComponentCallbacks): KoinHandle = KoinHandle(component.getKoin())

    @JvmStatic
    fun <T> wrapInList(value: T): List<T> = listOf(value)

    class KoinHandle(val koin: Koin) {
        fun get(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any =
            koin.get<Any>(clazz, qualifier, parameters)
    }
}
