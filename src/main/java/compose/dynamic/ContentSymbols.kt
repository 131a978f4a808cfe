package compose.dynamic

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, by the role the screens give them (the release build names them only by
 * obfuscated fields, E8.e_2.*): 16 sp body text, as TypographyDefaults sets it.
 */
object ContentSymbols {
    val bodyStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, letterSpacing = 0.5.sp)
    val body: TextStyle = bodyStyle
    val textStyle: TextStyle = bodyStyle.copy(fontSize = 14.sp)
    val noteStyle: TextStyle = bodyStyle.copy(fontSize = 12.sp, color = ContentColors.noteText)
    val titleStyle: TextStyle = bodyStyle.copy(fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    val title: TextStyle = titleStyle
}
