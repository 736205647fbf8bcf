// Stands for Glide's Preconditions under its minified name: g_2.c(value, message) = checkNotNull.
package V2

object g_2 {
    @JvmStatic
    fun <T> c(value: T?, message: String): T = com.bumptech.glide.util.Preconditions.checkNotNull(value, message)
}
