// Stands for androidx.core.content.ContextCompat under its minified name e_2 (getColor).
package h0

typealias e_2 = androidx.core.content.ContextCompat
