/*
 * Supplies a new DefaultRandom each time random is called, extending RandomBase.
 */
package unnamed

import kotlin.random.Random

public open class RandomProvider : RandomBase() {
    override fun random(): Random = DefaultRandom()
}
