// Library-internal types under invented names (Glide's image-header byte reader and its end-of-stream
// error), used by the merged helper class TaggedWrapper; minimal types so that remnant compiles.
package reading

import java.io.IOException

interface ByteReader {
    fun readUnsignedByte(): Short
    fun readUnsignedShort(): Int
    fun read(length: Int, buffer: ByteArray): Int
    fun skip(count: Long): Long
}

class EndOfStreamException : IOException("Unexpectedly reached end of a file")
