// Stands for androidx.core's OperationCanceledException under its minified name.
package n0

typealias j_2 = androidx.core.os.OperationCanceledException
