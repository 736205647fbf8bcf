/*
 * Holds one function that produces a value from an optional input.
 */
package app.util

class ProducerHolder(
    val produceNewData: (Any?) -> Any?,
)
