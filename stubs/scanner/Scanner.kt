// Stands for zxing's Reader interface under an invented name.
package scanner

typealias CodeReader = com.google.zxing.Reader
