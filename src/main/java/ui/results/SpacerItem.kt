/*
 * Provides one Spacer as a lazy-list item, built from a plain Modifier each time it is composed.
 */
package ui.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SpacerItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(androidx.compose.foundation.layout.c_2.d(Modifier, 16f))
    }
}
