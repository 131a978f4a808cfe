/*
 * Holds one screen's arguments and flags, and when the composer calls it, calls that screen's
 * composable again with them. Which of the three slots holds which argument depends on the
 * constructor, and the cast for each slot depends on kind. Setting bit 1 on the stored flags
 * before updateChangedFlags asks the callee to run rather than skip.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.camera.CameraViewModel
import app.album.AlbumComposables
import app.conversion.ConverterViewModel
import app.camera.CameraResultPanels
import gallery.MediaViewModel
import app.navigation.AppNavigator
import app.sorting.SortType
import app.uri.UriUtils
import d3.C_2

// Recomposes one of the screens below with the arguments it was created with (kind 0, the
// settings screen, is app.settings.SettingsScreenRestart)
class CollectorAction : (Composer, Int) -> Unit {
    /**
     * Selects the composable that invoke calls, with 1 to 4 handled explicitly and every other
     * value going to the media screen.
     */
    val kind: Int
    val modifier: Modifier
    val second: Any?
    val third: Any?
    val first: Any?
    val flags: Int

    /**
     * Used for the screens that take a view model. Here third holds the navigation controller,
     * first holds the view model and second holds the converter view model.
     */
    constructor(modifier: Modifier, navController: C_2, viewModel: ViewModel, converterViewModel: ConverterViewModel, flags: Int, kind: Int) {
        this.kind = kind
        this.modifier = modifier
        third = navController
        first = viewModel
        second = converterViewModel
        this.flags = flags
    }

    /**
     * Used for the sheet and dialog kinds. Here first holds the value, second holds the callback
     * and third holds the dismiss action.
     */
    constructor(modifier: Modifier, value: Any?, callback: Function<*>, onDismiss: Function0<*>, flags: Int, kind: Int) {
        this.kind = kind
        this.modifier = modifier
        first = value
        second = callback
        third = onDismiss
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> CameraResultPanels.homeScreen(modifier, third as C_2, first as CameraViewModel, second as ConverterViewModel, composer, updateChangedFlags(flags or 1))
            2 -> AlbumComposables.SortOptionsSheet(modifier, first as SortType, second as (SortType) -> Unit, third as () -> Unit, composer, updateChangedFlags(flags or 1))
            3 -> UriUtils.showUriContent(modifier, first as String, second as () -> Unit, third as () -> Unit, composer, updateChangedFlags(flags or 1))
            4 -> app.convert.ConvertScreenUi.ActionDialog(modifier, first as () -> Unit, second as () -> Unit, third as () -> Unit, composer, updateChangedFlags(flags or 1))
            else -> AppNavigator.navigateToMedia(modifier, third as C_2, first as MediaViewModel, second as ConverterViewModel, composer, updateChangedFlags(flags or 1))
        }
    }
}
