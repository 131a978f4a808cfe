/*
 * Raises a dialog flag when the given filter state differs from ImageFilter. It never clears the
 * flag.
 */
package app.compare

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.filter.ImageFilter
import app.filter.ImageFilterState

internal fun StateCheckEffect(
    savedFlagState: State<ImageFilterState>,
    dialogVisibleState: MutableState<Boolean>
) {
    if (savedFlagState.value != ImageFilter) {
        dialogVisibleState.value = true
    }
}
