// Stands for kotlin.random.Random under the invented name RandomSource; DEFAULT is the default generator.
package random

import kotlin.random.Random

object RandomSource {
    @JvmField
    val DEFAULT: Random = Random.Default
}
