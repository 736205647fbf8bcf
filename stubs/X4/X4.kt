// Stands for kotlin's Function1 under its minified name X4.l_2.
package X4

typealias l_2 = (Any?) -> Any?
