// Stands for androidx.viewbinding.ViewBinding under the invented package name "viewbinding".
package viewbinding

interface ViewBinding : androidx.viewbinding.ViewBinding
