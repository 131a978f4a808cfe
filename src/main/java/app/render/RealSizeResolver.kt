/*
 * Resolver whose size is always Size2.ORIGINAL with both dimensions Undefined; equals and hashCode
 * compare that size, so any two instances are equal.
 */
package app.render

class RealSizeResolver : Resolver {
    val size: Size2 = Size2.ORIGINAL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false
        return size == other.size
    }

    override fun hashCode() = size.hashCode()

    override fun toString() = "RealSizeResolver(size=$size)"

    override suspend fun resolve() = size
}
