// Stands for Material's BottomSheetDialog under its minified name e_2.
package w3

typealias e_2 = com.google.android.material.bottomsheet.BottomSheetDialog
