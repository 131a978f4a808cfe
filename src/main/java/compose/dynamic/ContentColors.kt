package compose.dynamic

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, by the role the screens give them (the release build names them only by
 * obfuscated fields, E8.a_2.*): plain values that keep text readable on its background.
 */
object ContentColors {
    val primary = Color(0xFF2962FF)
    val accent = Color(0xFF00BFA5)
    val bodyText = Color(0xFF1C1C1E)
    val titleText = Color(0xFF000000)
    val noteText = Color(0xFF6E6E73)
    val inverseText = Color(0xFFFFFFFF)
    val screenBackground = Color(0xFFF5F5F7)
    val surface = Color(0xFFFFFFFF)
    val cardBackground = Color(0xFFEDEFF3)
    val divider = Color(0xFFD1D1D6)
    val unselected = Color(0xFF9E9E9E)
    val track = Color(0xFFE0E0E0)
    val iconTint = Color(0xFF3A3A3C)
    val primaryButton = Color(0xFF2962FF)
    val alternateButton = Color(0xFFFF6D00)
    val buttonBackground = Color(0xFF2962FF)
    val buttonContent = Color(0xFFFFFFFF)
}
