/*
 * Wraps content in MaterialTheme and picks the dark or light scheme from the darkTheme flag.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import compose.dynamic.ContentColors

/** The app's Material theme, with the shared primary colour. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Only primary is overridden, and every other colour keeps the Material 3 default for the
    // chosen mode.
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme(primary = ContentColors.primary) else lightColorScheme(primary = ContentColors.primary),
        content = content
    )
}
