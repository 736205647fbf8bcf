// Stands for zxing's HybridBinarizer under an invented name.
package binarization

typealias SignUpSuccessListener = com.google.zxing.common.HybridBinarizer
