// Stands for androidx.viewbinding.ViewBinding under its minified name A1.a_2.
package A1

interface a_2 : androidx.viewbinding.ViewBinding
