// Stands for androidx.lifecycle's CreationExtras under the name the leftover view-model factory body uses.
package creation

typealias CreationScope = androidx.lifecycle.viewmodel.CreationExtras
