/*
 * Loads the gallery media, then shows a tab row and the gallery content for the chosen tab, with
 * an Edit button that opens GALLERY_EDIT. The tab index, the filtered, size-filtered and video
 * lists, the filter and the sort order come from the gallery view model's state flows. They are
 * packed into MediaScreenContent, which is invoked with empty padding inside the column.
 */
package app.imageconverter.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.navigation.Screen
import com.google.android.gms.ads.nativead.NativeAd
import gallery.FilterSelectionHandler
import gallery.MediaScreenContent
import gallery.MediaViewModel

/**
 * The results gallery: converted, compressed and photo-grid files in three tabs
 * (gallery.MediaScreenContent), loaded when the screen opens.
 */
@Composable
fun GalleryScreen(
    navController: NavController,
    galleryViewModel: MediaViewModel,
    mainViewModel: MainViewModel,
    adManager: AdManager,
    billingManager: BillingManager
) {
    val context = LocalContext.current
    // The effect is keyed on Unit, so loading runs once each time the screen enters composition.
    LaunchedEffect(Unit) { galleryViewModel.loadMedia(context) }
    val tab = galleryViewModel.tabIndexState.collectAsState()
    // The native ad slot starts empty, and the purchase flag is read only once, at first
    // composition.
    val content = MediaScreenContent(
        tab,
        remember { mutableStateOf<NativeAd?>(null) },
        galleryViewModel.filteredImagesState.collectAsState(),
        galleryViewModel.selectedFilterState.collectAsState(),
        remember { mutableStateOf(billingManager.hasPurchases) },
        galleryViewModel,
        navController,
        galleryViewModel.videosState.collectAsState(),
        galleryViewModel.sizeFilteredImagesState.collectAsState(),
        galleryViewModel.sortOrderState.collectAsState()
    )
    Column {
        TextButton(onClick = { navController.navigate(Screen.GALLERY_EDIT.route) }) { Text("Edit") }
        // A tab click goes through a new FilterSelectionHandler with the clicked index instead of
        // setting the tab state directly.
        TabRow(selectedTabIndex = tab.value) {
            listOf("Converter", "Compressor", "Photo Grid").forEachIndexed { index, title ->
                Tab(selected = tab.value == index, onClick = { FilterSelectionHandler(galleryViewModel, 0)(index) }, text = { Text(title) })
            }
        }
        content(PaddingValues())
    }
}
