/*
 * Draws one of four gallery screens as a Compose content lambda that takes a Composer and change
 * flags. switchIndex picks the screen. Every screen receives the same modifier, navigation
 * controller, media and gallery view models, ad manager and billing manager.
 */
package gallery

import app.ads2.AdManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.billing.BillingManager
import browser.BrowserGalleryScreen
import converter.ConverterGalleryScreen
import selection.SelectionGalleryScreen
import app.imageconverter.viewmodel.GalleryViewModel

// ScreenContentLambda: switchIndex에 따라 해당 화면을 다시 그림
class ScreenContentLambda(
    val modifier: Modifier,
    val navController: NavController,
    val viewModel: MediaViewModel,
    val settings: GalleryViewModel,
    val adManager: AdManager,
    val billingManager: BillingManager,
    val changedFlags: Int,
    val switchIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = this.changedFlags
        // The flags come from the captured changedFlags with the lowest bit set, not from the
        // changed argument. The result is handed to whichever screen is drawn.
        val tmp0_dirty = updateChangedFlags(changedFlags or 1)

        val modifier = this.modifier
        val navController = this.navController
        val settings = this.settings
        val viewModel = this.viewModel
        val adManager = this.adManager
        val billingManager = this.billingManager

        // 0 draws the converter gallery, 1 the compress result screen and 2 the selection gallery.
        // Any other value falls through to the browser gallery.
        when (this.switchIndex) {
            0 -> ConverterGalleryScreen(modifier, navController, viewModel, settings, adManager, billingManager, composer, tmp0_dirty)
            1 -> GalleryComposables.CompressResultScreen(modifier, navController, viewModel, settings, adManager, billingManager, composer, tmp0_dirty)
            2 -> SelectionGalleryScreen(modifier, navController, viewModel, settings, adManager, billingManager, composer, tmp0_dirty)
            else -> BrowserGalleryScreen(modifier, navController, viewModel, settings, adManager, billingManager, composer, tmp0_dirty)
        }
    }
}
