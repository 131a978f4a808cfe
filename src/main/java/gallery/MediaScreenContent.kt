/*
 * Draws the gallery body as a centred column that fills the space inside the scaffold padding. It
 * picks one of three image lists by the current tab. Each branch reads the State values it needs,
 * so a change to any of them recomposes the column. List events are wired to
 * FilterSelectionHandler and ImageDetailClickHandler instances that write into the shared view
 * model. Each list's extra button navigates to its tool screen.
 */
package gallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import app.model.ConverterSettings
import app.model.SizeFilter
import app.navigation.Screen
import app.premium.isPremium

// MediaScreenContent 클래스
class MediaScreenContent(
    private val tabState: State<Int>,
    private val nativeAdState: State<NativeAd?>,
    private val photoListState: State<List<ImageData>>,
    private val selectedFilterState: State<ConverterSettings>,
    private val premiumState: State<Boolean>,
    private val viewModel: MediaViewModel,
    private val navController: NavController,
    private val videoListState: State<List<ImageData>>,
    private val documentListState: State<List<ImageData>>,
    private val sortOrderState: State<SizeFilter>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tab index is read inside the column, so a tab change redraws only this content.
            val currentTabIndex = tabState.value

            // Any tab index other than 0, 1 or 2 leaves the column empty.
            when (currentTabIndex) {
                // Tab 0 (변환)
                0 -> {
                    val currentList = photoListState.value
                    val currentSort = selectedFilterState.value
                    // The user counts as premium when either the state flag or isPremium() is
                    // true. This same check is repeated in every tab.
                    val premium = premiumState.value || isPremium()

                    val currentAd = nativeAdState.value

                    // New handlers are created on every recomposition. Handler 1 stores the chosen
                    // ConverterSettings and reapplies the MIME filter. Handler 0 opens the
                    // converter detail screen.
                    ConverterImageList(
                        null,
                        currentList,
                        currentSort,
                        FilterSelectionHandler(viewModel, 1),
                        ImageDetailClickHandler(viewModel, navController, 0),
                        { navController.navigate(Screen.CONVERTER.route) },
                        premium,
                        currentAd
                    )
                }

                // Tab 1 (압축)
                1 -> {
                    val currentVideos = videoListState.value
                    val premium = premiumState.value || isPremium()

                    val currentAd = nativeAdState.value

                    // The compressor tab has no filter handler; only its taps go through
                    // ImageDetailClickHandler with index 1.
                    CompressorImageList(
                        null,
                        currentVideos,
                        ImageDetailClickHandler(viewModel, navController, 1),
                        { navController.navigate(Screen.COMPRESSOR.route) },
                        premium,
                        currentAd
                    )
                }

                // Tab 2 (사진 그리드)
                2 -> {
                    // Tab 2 shows documentListState together with sortOrderState as the current
                    // SizeFilter.
                    val currentPhotos = documentListState.value
                    val currentSort = sortOrderState.value
                    val premium = premiumState.value || isPremium()

                    val currentAd = nativeAdState.value

                    // Handler 2 filters the view model's recentImages by ORIGINAL_SIZE into
                    // sizeFilteredImagesState. Taps open the photo grid detail screen.
                    PhotoGridImageList(
                        null,
                        currentPhotos,
                        currentSort,
                        FilterSelectionHandler(viewModel, 2),
                        ImageDetailClickHandler(viewModel, navController, 2),
                        { navController.navigate(Screen.PHOTO_GRID.route) },
                        premium,
                        currentAd
                    )
                }

                else -> {
                }
            }
        }
    }
}
