/*
 * Pair of coil Dimension values for width and height; ORIGINAL holds Undefined for both.
 */
package app.render

import coil.size.Dimension

data class Size2(
    val width: Dimension,
    val height: Dimension,
) {
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        @JvmField val ORIGINAL = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
