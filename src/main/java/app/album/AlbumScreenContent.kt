package app.album

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import app.adconfig.isAdFree
import app.ads.AdBanner
import app.ads2.AdManager
import app.albumdetail.AlbumDetailViewModel
import app.imageconverter.ui.SheetLauncher
import app.imageconverter.viewmodel.GalleryViewModel
import app.model.MediaType
import app.ui.actions.ImageOpenAction
import app.ui.actions.NavigationActions
import app.ui.components.AlbumTopBar
import app.ui.detail.ShowAlbumDetailScreen
import app.ui.main.ShowMainScreen
import app.ui.theme.ScreenBackground
import app.ui.theme.SubtitleColor
import app.ui.theme.SubtitleStyle
import app.ui.widgets.MediaTypeSelector
import app.ui.widgets.SheetHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Content of two screen layouts; the variant picks which one invoke renders.
class AlbumScreenContent private constructor(
    val variant: Int,
    val albumSheet: B3.w_2,
    val optionsSheet: B3.w_2,
    val albumState: MutableState<Album>,
    val isPremium: MutableState<Boolean>,
    val navController: d3.C_2,
    val scope: CoroutineScope,
    val mediaType: MutableState<MediaType>?,
    val hasPermission: MutableState<Boolean>,
    val selectionModeEnabled: MutableState<Boolean>,
    val selectedImages: MutableState<List<ImageData>>,
    val albumImages: Ref.ObjectRef<List<ImageData>>?,
    val activity: Activity,
    val adManager: AdManager,
    val viewModel: ViewModel,
    val context: Context,
    val launcher: d.i_2,
    val actionTarget: MutableState<*>,
    val actionResult: MutableState<*>,
    val albumSelection: MutableState<*>,
    val galleryViewModel: GalleryViewModel,
    val optionsSelection: MutableState<*>
) {
    /**
     * Builds variant 0: mediaType is set and albumImages is null, so invoke renders the media-type
     * layout.
     */
    constructor(
        albumSheet: B3.w_2,
        optionsSheet: B3.w_2,
        albumState: MutableState<Album>,
        isPremium: MutableState<Boolean>,
        navController: d3.C_2,
        scope: CoroutineScope,
        mediaType: MutableState<MediaType>,
        hasPermission: MutableState<Boolean>,
        selectionModeEnabled: MutableState<Boolean>,
        selectedImages: MutableState<List<ImageData>>,
        activity: Activity,
        adManager: AdManager,
        viewModel: AlbumViewModel,
        context: Context,
        launcher: d.i_2,
        actionTarget: MutableState<*>,
        actionResult: MutableState<*>,
        albumSelection: MutableState<*>,
        galleryViewModel: GalleryViewModel,
        optionsSelection: MutableState<*>
    ) : this(
        0,
        albumSheet,
        optionsSheet,
        albumState,
        isPremium,
        navController,
        scope,
        mediaType,
        hasPermission,
        selectionModeEnabled,
        selectedImages,
        null,
        activity,
        adManager,
        viewModel,
        context,
        launcher,
        actionTarget,
        actionResult,
        albumSelection,
        galleryViewModel,
        optionsSelection
    )

    /**
     * Builds variant 1: albumImages is set and mediaType is null, so invoke renders the
     * album-detail layout.
     */
    constructor(
        albumSheet: B3.w_2,
        optionsSheet: B3.w_2,
        albumState: MutableState<Album>,
        albumImages: Ref.ObjectRef<List<ImageData>>,
        isPremium: MutableState<Boolean>,
        navController: d3.C_2,
        scope: CoroutineScope,
        hasPermission: MutableState<Boolean>,
        selectionModeEnabled: MutableState<Boolean>,
        selectedImages: MutableState<List<ImageData>>,
        activity: Activity,
        adManager: AdManager,
        viewModel: AlbumDetailViewModel,
        context: Context,
        launcher: d.i_2,
        actionTarget: MutableState<*>,
        actionResult: MutableState<*>,
        albumSelection: MutableState<*>,
        galleryViewModel: GalleryViewModel,
        optionsSelection: MutableState<*>
    ) : this(
        1,
        albumSheet,
        optionsSheet,
        albumState,
        isPremium,
        navController,
        scope,
        null,
        hasPermission,
        selectionModeEnabled,
        selectedImages,
        albumImages,
        activity,
        adManager,
        viewModel,
        context,
        launcher,
        actionTarget,
        actionResult,
        albumSelection,
        galleryViewModel,
        optionsSelection
    )

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Variant 0 reads mediaType and variant 1 reads albumImages; each constructor sets only
        // the one its variant needs, leaving the other null.
        if (variant == 0) {
            // Non-null here only because the variant 0 constructor always supplies mediaType.
            val mediaTypeState = mediaType!!
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(ScreenBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The banner appears only when the user is neither premium nor ad-free; both
                // checks must be false.
                if (!isPremium.value && !isAdFree()) {
                    AdBanner()
                }
                AlbumTopBar(
                    Modifier,
                    albumState.value.bucketName,
                    NavigationActions(navController, 6),
                    SheetLauncher(scope, optionsSheet, 1),
                    SheetLauncher(scope, albumSheet, 2)
                )
                Text(
                    text = stringResource(2131886377),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = SubtitleColor,
                    textAlign = TextAlign.Center,
                    style = SubtitleStyle
                )
                Spacer(Modifier.height(16.dp))
                MediaTypeSelector(
                    selected = mediaTypeState.value,
                    onSelect = remember { StateUpdater(mediaTypeState, 1) }
                )
                Spacer(Modifier.height(16.dp))
                // hasPermission is read as state, so granting permission recomposes this block and
                // swaps the message for the grid.
                if (hasPermission.value) {
                    // This when is used as a value, so it must be exhaustive; a new MediaType
                    // entry stops it compiling until a branch is added.
                    val images = when (mediaTypeState.value) {
                        MediaType.Image -> albumState.value.images
                    }
                    ShowMainScreen(
                        images = images,
                        selectedImages = selectedImages.value.toSet(),
                        onSelectionChange = remember { StateUpdater(selectedImages, 2) },
                        onImageClick = ImageOpenAction(activity, adManager, viewModel, navController, 1),
                        selectionMode = selectionModeEnabled.value,
                        onImageAction = ImageActionHandler(context, launcher, actionTarget, actionResult, 0),
                        onNavigate = NavigationActions(navController, 7)
                    )
                } else {
                    Text("Permission is required to access images.")
                }
            }
            // Both sheet hosts sit after the Column, not inside it, so the column's padding and
            // background do not apply to them.
            SheetHost(
                { AlbumSheetContent(albumSelection, albumState, galleryViewModel, scope, selectedImages, albumSheet, 0)() },
                483,
                albumSheet
            )
            SheetHost(
                { OptionsSheetContent(optionsSelection, galleryViewModel, scope, selectedImages, optionsSheet, 0)() },
                434,
                optionsSheet
            )
        } else {
            // Unlike variant 0, this layout has no media-type selector or spacers, and the
            // subtitle is padded vertically instead of horizontally.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(ScreenBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!isPremium.value && !isAdFree()) {
                    AdBanner()
                }
                AlbumTopBar(
                    Modifier,
                    albumState.value.bucketName,
                    NavigationActions(navController, 11),
                    SheetLauncher(scope, optionsSheet, 5),
                    SheetLauncher(scope, albumSheet, 6)
                )
                Text(
                    text = stringResource(2131886468),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    color = SubtitleColor,
                    textAlign = TextAlign.Center,
                    style = SubtitleStyle
                )
                if (hasPermission.value) {
                    // albumImages is a plain Ref holder, not State, so a new list assigned to
                    // element shows only when something else triggers recomposition. Non-null only
                    // because the variant 1 constructor always supplies it.
                    ShowAlbumDetailScreen(
                        images = albumImages!!.element,
                        selectedImages = selectedImages.value.toSet(),
                        onSelectionChange = remember { StateUpdater(selectedImages, 15) },
                        onImageClick = ImageOpenAction(activity, adManager, viewModel, navController, 2),
                        selectionMode = selectionModeEnabled.value,
                        onImageAction = ImageActionHandler(context, launcher, actionTarget, actionResult, 1),
                        onNavigate = NavigationActions(navController, 12)
                    )
                } else {
                    Text("Permission is required to access images.")
                }
            }
            // The last argument picks the variant 1 behaviour of the sheet content, matching this
            // branch.
            SheetHost(
                { AlbumSheetContent(albumSelection, albumState, galleryViewModel, scope, selectedImages, albumSheet, 1)() },
                483,
                albumSheet
            )
            SheetHost(
                { OptionsSheetContent(optionsSelection, galleryViewModel, scope, selectedImages, optionsSheet, 1)() },
                434,
                optionsSheet
            )
        }
    }
}
