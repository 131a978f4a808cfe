/*
 * A lazy-list item lambda that emits a SpacerBox padded by 16 dp, for fixed spacing in a list.
 */
package app.compare

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.SpacerBox

internal val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    SpacerBox(Modifier.padding(16.dp))
}
