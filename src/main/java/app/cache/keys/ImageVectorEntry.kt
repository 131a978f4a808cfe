package app.cache.keys

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs an [ImageVector] with its configuration flags.
 *
 * @param imageVector The [ImageVector] that is stored.
 * @param configFlags The configuration flags of the value.
 */
internal data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
