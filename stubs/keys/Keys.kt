// Stands for names in package `keys` that the app uses for library types.
package keys

// KeyRegistry.register(class, qualifier, scope qualifier) = Koin's indexKey, the key an instance factory is
// indexed under (used by app.scope.ComponentScope); a missing scope qualifier means the root scope.
object KeyRegistry {
    @JvmStatic
    fun register(
        clazz: kotlin.reflect.KClass<*>,
        qualifier: org.koin.core.qualifier.Qualifier?,
        scopeQualifier: org.koin.core.qualifier.Qualifier?,
    ): String = org.koin.core.definition.indexKey(clazz, qualifier, scopeQualifier ?: org.koin.core.qualifier.named("_root_"))
}

// KeyFormatter.format(index, prefix): a saved-state key made of the prefix and the index, e.g. "f2".
object KeyFormatter {
    @JvmStatic
    fun format(index: Int, prefix: String): String = prefix + index
}
