// Stands for androidx.viewbinding.ViewBinding under the invented package name "binding"
// (RootBinding: the same interface; ViewBinding: the Java imports' name for it).
package binding

typealias RootBinding = androidx.viewbinding.ViewBinding

interface ViewBinding : androidx.viewbinding.ViewBinding
