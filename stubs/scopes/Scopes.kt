// Stands for Koin's root scope qualifier (ScopeRegistry.rootScopeQualifier, "_root_") under the name the decompiled
// module body uses.
package scopes

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

object RootScope {
    @JvmField
    val rootQualifier: Qualifier = StringQualifier("_root_")
}
