package app.loader

import R3.o_2
import S3.d_2

/**
 * A key whose [value] is compared and hashed through [hasher].
 *
 * @param value the keyed value.
 * @param hasher the delegate used to compare and hash [value].
 * @param scope the remaining part of the key, compared by equality.
 */
class ResourceKey(
    @JvmField val value: Any?,
    @JvmField val hasher: d_2,
    @JvmField val scope: o_2,
) {

    override fun equals(other: Any?): Boolean {
        // The hashers must be equal before hasher.a is called, so both values are compared by the
        // same delegate.
        return this === other || other is ResourceKey &&
                hasher == other.hasher &&
                hasher.a(value, other.value) &&
                scope == other.scope
    }

    override fun hashCode(): Int {
        var result = hasher.hashCode()
        // The parts are combined in the same order that equals checks them, multiplying by 31 at
        // each step.
        result = 31 * result + hasher.b(value)
        result = 31 * result + scope.hashCode()
        return result
    }
}
