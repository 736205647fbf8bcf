// okio path types under minified names, used by view.insets.InsetsCompat: e_2 = a text buffer (d0 = write
// UTF-8), q_2 = a path (b = its text).
package s5

class e_2 {
    private val text = StringBuilder()

    fun d0(value: String): e_2 {
        text.append(value)
        return this
    }

    fun readUtf8(): String = text.toString()
}

class q_2(private val path: String) {
    fun b(): String = path

    override fun toString(): String = path
}
