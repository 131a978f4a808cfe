/*
 * Implements RandomSource by returning the Random that randomHolder's get yields.
 */
package random

import java.util.Random

class RandomProvider : RandomSource() {
    val randomHolder = RandomThreadLocal(0)

    override fun getRandom() = randomHolder.get() as Random
}
