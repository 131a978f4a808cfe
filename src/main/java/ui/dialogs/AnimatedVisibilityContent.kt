/*
 * Renders the content for an animated-visibility block as a single column holding an AdBanner
 * called with null.
 */
package ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ads.AdBanner

object AnimatedVisibilityContent {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column {
            AdBanner(null)
        }
    }
}
