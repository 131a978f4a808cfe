/*
 * Renders the item at a given index of a lazily built list, picking one of four layouts by a kind
 * fixed by whichever public constructor built it. Each constructor packs its click handler,
 * current selection and extra state into the same three untyped fields, and invoke casts them back
 * per kind. A field's meaning therefore depends on kind. Kinds 0 and 1 add a separator after the
 * item, kind 2 lays out weighted sheet options, and kind 3 mixes native ads with image thumbnails.
 */
package app.imageconverter.ui

import android.net.Uri
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.NativeAdSlot
import app.albums.AlbumCard
import app.compare.ImageClickHandler
import app.compose.helpers.AppHelpers
import app.compose.layout.CardScope
import app.compose.layout.SpacerBox
import app.conversion.ConverterViewModel
import app.decor.ColorUtils
import app.images.LabeledText
import app.navigation.NavController
import app.model.CompressLevel
import app.model.ConverterSettings
import app.sheets.SheetOption
import compose.dynamic.ContentColors
import app.widgets.SelectableOption
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData

/**
 * kind selects the branch in invoke; the public constructors set only 0 to 3, and the cast of
 * every untyped field assumes the matching constructor filled it.
 */
class AlbumGridContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val onClick: Any?,
    private val selection: Any?,
    private val state: Any?,
) {

    /**
     * Album list: selection holds the selected album, which may be null, and state holds the list
     * whose last index decides where the divider is left out.
     */
    constructor(
        items: List<*>,
        selected: Album?,
        albums: List<*>,
        onClick: (Album) -> Unit,
    ) : this(0, items, onClick, selected, albums)

    /**
     * Compression levels: selection holds the chosen level and state holds the option list used
     * for the spacer check.
     */
    constructor(
        items: List<*>,
        selected: CompressLevel,
        onClick: (CompressLevel) -> Unit,
        options: List<*>,
    ) : this(1, items, onClick, selected, options)

    /**
     * Settings grid: the last two fields swap roles here, so selection holds CardScope and state
     * holds the chosen settings.
     */
    constructor(
        items: List<*>,
        selected: ConverterSettings,
        onClick: (ConverterSettings) -> Unit,
    ) : this(2, items, onClick, CardScope, selected)

    /**
     * Ads and images: onClick holds the navigation controller, selection the view model and state
     * the images state.
     */
    constructor(
        items: ArrayList<*>,
        images: MutableState<List<ImageData>>,
        viewModel: ConverterViewModel,
        navController: NavController,
    ) : this(3, items, navController, viewModel, images)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val album = items[index] as Album
                // With a null selection no album compares equal, so nothing is highlighted.
                val isSelected = (selection as Album?) == album
                val select = onClick as (Album) -> Unit
                AlbumCard(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    index = 0,
                    album = album,
                    isSelected = isSelected,
                    onClick = { select(album) },
                )
                // For a three-album state list, indices 0 and 1 get a divider and index 2 does
                // not; the check uses state's size, not items'.
                if (index != (state as List<*>).lastIndex) {
                    ColorUtils.HorizontalDivider(alpha = 0.33f, color = ContentColors.divider)
                }
            }
            1 -> {
                val option = items[index] as CompressLevel
                val isSelected = option == (selection as CompressLevel?)
                val select = onClick as (CompressLevel) -> Unit
                SelectableOption(
                    null,
                    option = option,
                    isSelected = isSelected,
                    onClick = { select(option) },
                )
                if (index != (state as List<*>).lastIndex) {
                    SpacerBox(modifier = c_2.d(Modifier, 16f))
                }
            }
            2 -> {
                val option = items[index] as ConverterSettings
                // Reads the chosen value from state, not selection, because the settings
                // constructor stored it there.
                val isSelected = (state as ConverterSettings?) == option
                val select = onClick as (ConverterSettings) -> Unit
                // The click is attached through the shrink modifier, so SheetOption itself
                // receives no callback.
                val modifier = AppHelpers.shrinkEffect(Modifier) { select(option) }
                // Weight 1f is applied through the scope kept in selection.
                SheetOption(
                    modifier = CardScope.weight(selection as CardScope, modifier, 1f),
                    text = option.name,
                    isSelected = isSelected,
                )
            }
            else -> {
                val item = items[index]
                // An item that is neither a native ad nor an ImageData draws nothing but still
                // gets the spacer below.
                if (item is NativeAd) {
                    val nativeAd = item
                    NativeAdSlot(nativeAd, c_2.b(Modifier, 1.0f).padding(horizontal = 16.dp), true)
                } else if (item is ImageData) {
                    val mediaList = (state as State<List<ImageData>>).value
                    // index is the position in items, which differs from the position in the
                    // state list when ads are mixed in, so the item itself supplies the uri.
                    val imageData: ImageData? = item
                    val uri = imageData?.uri ?: Uri.EMPTY
                    // The handler gets the position within items, ads included, with the view
                    // model and navigation controller unpacked from selection and onClick.
                    val handler = ImageClickHandler(
                        selection as ConverterViewModel,
                        item,
                        index,
                        onClick as NavController,
                        1,
                    )
                    LabeledText.ImageThumbnail(Modifier.padding(horizontal = 16.dp), uri, item, handler)
                }
                // Runs for every item, ads included, so each row is followed by the same spacer.
                SpacerBox(modifier = c_2.d(Modifier, 8f))
            }
        }
    }
}
