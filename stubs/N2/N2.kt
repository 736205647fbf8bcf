// Stands for Play Billing's SkuDetailsParams under its minified name N2.c_2 (a = the SKU ids).
package N2

class c_2 {
    @JvmField
    var a: ArrayList<String>? = null
}
