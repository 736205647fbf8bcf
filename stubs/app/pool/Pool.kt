// Stands for Glide's ArrayPool under the invented name app.pool.BufferPool: get(size, class) a byte array of
// at least that size, put(array) hands it back.
package app.pool

interface BufferPool {
    fun get(size: Int, clazz: Class<*>): Any
    fun put(array: Any)
}
