package app.cache.keys

import android.content.res.Resources

/**
 * A key made of a theme and a resource ID.
 */
internal data class Key(
    val theme: Resources.Theme,
    val id: Int
)
