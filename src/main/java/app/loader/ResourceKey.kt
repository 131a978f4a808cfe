package app.loader

import coil.ImageLoader
import coil.compose.EqualityDelegate

/**
 * A key whose [value] is compared and hashed through [hasher].
 *
 * @param value the keyed value.
 * @param hasher the delegate used to compare and hash [value].
 * @param scope the remaining part of the key, compared by equality.
 */
class ResourceKey(
    @JvmField val value: Any?,
    @JvmField val hasher: EqualityDelegate,
    @JvmField val scope: ImageLoader,
) {

    override fun equals(other: Any?): Boolean {
        // The hashers must be equal before hasher.equals is called, so both values are compared by the
        // same delegate.
        return this === other || other is ResourceKey &&
                hasher == other.hasher &&
                hasher.equals(value, other.value) &&
                scope == other.scope
    }

    override fun hashCode(): Int {
        var result = hasher.hashCode()
        // The parts are combined in the same order that equals checks them, multiplying by 31 at
        // each step.
        result = 31 * result + hasher.hashCode(value)
        result = 31 * result + scope.hashCode()
        return result
    }
}
