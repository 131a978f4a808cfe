/*
 * Holds the arguments for one of two image-item composables and draws it when invoked. Kind 0,
 * from the first constructor, draws an item for a given ImageData; kind 1, from the second, draws
 * a slot laid out by a modifier. The shared fields change meaning per kind, and the untyped
 * selection callback is cast back to the signature its constructor accepted.
 */
package app.imageconverter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gallery.ImageItems
import app.slots.UriUtils
import com.misalio.imageconverter.data.dto.ImageData

class ImageItemContent private constructor(
    private val kind: Int,
    private val onBlocked: () -> Unit,
    private val selectable: Boolean,
    private val selected: Boolean,
    private val flags: Int,
    private val image: ImageData?,
    private val onSelected: Function<Unit>,
    private val modifier: Modifier?,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The !! on image and modifier holds because each constructor sets the field its kind
        // needs: kind 0 sets image, kind 1 sets modifier.
        if (kind == 0) {
            ImageItems.imageItem(
                imageData = image!!,
                selectionMode = selectable,
                isSelected = selected,
                onSelectionChanged = onSelected as (Boolean) -> Unit,
                onSelectionBlocked = onBlocked,
            )
        } else {
            // Here onBlocked carries the click handler from the second constructor, and onSelected
            // is the no-argument callback.
            UriUtils.ImageSlot(
                modifier = modifier!!,
                onClick = onBlocked,
                selectionMode = selectable,
                isSelected = selected,
                onSelectionChanged = onSelected as () -> Unit,
            )
        }
    }

    constructor(
        image: ImageData,
        selectable: Boolean,
        selected: Boolean,
        onSelected: (Boolean) -> Unit,
        onBlocked: () -> Unit,
        flags: Int,
    ) : this(
        kind = 0,
        onBlocked = onBlocked,
        selectable = selectable,
        selected = selected,
        flags = flags,
        image = image,
        onSelected = onSelected,
        modifier = null,
    )

    /**
     * onClick is stored in onBlocked, which the kind 1 branch forwards as the slot's click
     * handler.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        selectable: Boolean,
        selected: Boolean,
        onSelected: () -> Unit,
        flags: Int,
    ) : this(
        kind = 1,
        onBlocked = onClick,
        selectable = selectable,
        selected = selected,
        flags = flags,
        image = null,
        onSelected = onSelected,
        modifier = modifier,
    )
}
