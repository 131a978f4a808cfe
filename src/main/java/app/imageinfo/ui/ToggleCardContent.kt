/*
 * Draws a card body: a title, body text and a note from string resources, a clickable row with an
 * icon and label that calls onPrimaryClick, and a full-width button that calls onSecondaryClick.
 * The class keeps no state of its own. highlighted is read only to choose the icon, so the caller
 * must build new content with a changed flag for the icon to change.
 */
package app.imageinfo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui3.LabeledButton
import modifiers.clickableArea
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols

/**
 * Implements the composable lambda type so an instance can be passed wherever a ColumnScope
 * content block is expected; all three properties are fixed at construction.
 */
class ToggleCardContent(
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val highlighted: Boolean
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(content: ColumnScope) {
        // Uniform 20 dp padding on every side, unlike CardContent2, which leaves the top edge
        // unpadded.
        Column(
            Modifier.background(ContentColors.cardBackground, RectangleShape).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(2131886430), style = ContentSymbols.titleStyle)
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(2131886429),
                color = ContentColors.bodyText,
                textAlign = TextAlign.Center,
                style = ContentSymbols.bodyStyle
            )
            Spacer(Modifier.height(4.dp))
            // A second line under the body, drawn with the note colour and style rather than the
            // body ones.
            Text(
                stringResource(2131886451),
                color = ContentColors.noteText,
                textAlign = TextAlign.Center,
                style = ContentSymbols.noteStyle
            )
            Spacer(Modifier.height(24.dp))
            // clickableArea receives the lambda for the whole row, so icon and label form one
            // target that calls onPrimaryClick; spacedBy puts 4 dp between them.
            Row(
                Modifier.clickableArea { onPrimaryClick() },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon depends on the highlighted state
                Image(
                    painterResource(if (highlighted) 2131165521 else 2131165520),
                    null,
                    Modifier.padding(6.dp)
                )
                Text(stringResource(2131886391), style = ContentSymbols.bodyStyle)
            }
            Spacer(Modifier.height(24.dp))
            // fillMaxWidth makes this single button span the card's inner width, which is 40 dp
            // narrower than the card because of the 20 dp padding on each side.
            LabeledButton(
                Modifier.fillMaxWidth().height(48.dp),
                stringResource(2131886459),
                ContentColors.inverseText, ContentColors.bodyText,
                onSecondaryClick
            )
        }
    }
}
