/*
 * Defers a call to one of five screen composables, chosen by kind, until Compose invokes it with a
 * Composer. The five captured values are untyped, and each branch casts them to that screen's
 * parameters. A caller must pack them in the order its kind expects, or the casts fail at run
 * time. The secondary constructor fits the image-list screens, whose callbacks sit in a different
 * slot order. Every branch forwards the captured change flags, not the ones passed at call time.
 */
package app.imageconverter.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ads2.AdManager
import app.imageconverter.album.AlbumContent
import app.billing.BillingManager
import app.imageconverter.data.SharedViewModel
import app.imageconverter.home.HomeViewModel
import app.imageconverter.items.OffsetUtils
import app.imageconverter.main.MainScreenContent
import app.imageconverter.preferences.SettingsViewModel
import app.imageconverter.settings.SettingsScreenContent
import app.imageconverter.widgets.ContentSlot
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData

class ComposableCallLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Stores its arguments as first=modifier, second=items, third=onAction, fourth=selection and
     * fifth=onItemClick, which is the layout kinds 1 and 3 read. For kind 1 the selection must be
     * an Album, and for kind 3 a Set of ImageData.
     */
    constructor(
        modifier: Modifier,
        items: List<*>,
        selection: Any?,
        onItemClick: (ImageData) -> Unit,
        onAction: () -> Unit,
        changedFlags: Int,
        kind: Int
    ) : this(modifier, items, onAction, selection, onItemClick, changedFlags, kind)

    /**
     * The changed argument is ignored; each branch ORs 1 into the captured changedFlags and passes
     * the result through updateChangedFlags, so captured 6 becomes 7 before adjustment.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 expects first to be a Modifier, second a String url, third a non-null
            // callback, and fourth and fifth nullable callbacks.
            0 -> ContentSlot.imageViewer(
                modifier = first as Modifier,
                url = second as String,
                onLoad = third as () -> Unit,
                onEnlargeClick = fourth as (() -> Unit)?,
                onInfoClick = fifth as (() -> Unit)?,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )

            1 -> AlbumContent.albumImages(
                modifier = first as Modifier,
                images = second as List<ImageData>,
                album = fourth as Album,
                onFavouriteClick = fifth as (ImageData) -> Unit,
                onChangeAlbumClick = third as () -> Unit,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )

            2 -> SettingsScreenContent.settingsScreen(
                navController = first as NavHostController,
                settingsViewModel = second as SettingsViewModel,
                sharedViewModel = third as SharedViewModel,
                billingManager = fourth as BillingManager,
                adManager = fifth as AdManager,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )

            3 -> OffsetUtils.imageSelection(
                modifier = first as Modifier,
                selectedImages = second as List<ImageData>,
                favoriteImages = fourth as Set<ImageData>,
                onFavouriteClick = fifth as (ImageData) -> Unit,
                onAllClicked = third as () -> Unit,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )

            else -> MainScreenContent.mainScreen(
                modifier = first as Modifier,
                navController = second as NavHostController,
                homeViewModel = third as HomeViewModel,
                sharedViewModel = fourth as SharedViewModel,
                billingManager = fifth as BillingManager,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 1)
            )

        }

    }
}
