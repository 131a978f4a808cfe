/*
 * Renders an album screen in one of two shapes from state handed in by its caller. A secondary
 * constructor fixes the variant and decides which optional holder is filled, and invoke reads that
 * state during composition, so a change to any MutableState it reads redraws the screen. Both
 * shapes stack an optional ad banner, a top bar wired to navigation and both sheets, a note, and
 * then the image list or a permission message. Both then host the album and options sheets outside
 * the column.
 */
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
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import config.AppRemoteParams.isAdFree
import app.ads.AdBanner
import app.ads2.AdManager
import app.imageconverter.ui.PanelState
import app.imageconverter.ui.SheetLauncher
import app.imageconverter.viewmodel.GalleryViewModel
import app.model.MediaType
import app.ui.actions.NavigationActions
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Content of two screen layouts; the variant picks which one invoke renders.
// AlbumViewModel / AlbumDetailViewModel are the slot of the feature's view model (converter or
// compressor), kept as ViewModel; ImageOpenAction hands the selection to it.
@OptIn(ExperimentalFoundationApi::class)
class AlbumScreenContent private constructor(
    val variant: Int,
    val albumSheet: AnchoredDraggableState<PanelState>,
    val optionsSheet: AnchoredDraggableState<PanelState>,
    val albumState: State<Album>,
    val isPremium: State<Boolean?>,
    val navController: NavController,
    val scope: CoroutineScope,
    val mediaType: MutableState<MediaType>?,
    val hasPermission: MutableState<Boolean>,
    val selectionModeEnabled: MutableState<Boolean>,
    val selectedImages: MutableState<List<ImageData>>,
    val albumImages: Ref.ObjectRef<List<ImageData>>?,
    val activity: Activity?,
    val adManager: AdManager,
    val viewModel: ViewModel,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val actionTarget: MutableState<Boolean>,
    val actionResult: MutableState<Boolean>,
    val albumSelection: State<*>,
    val galleryViewModel: GalleryViewModel,
    val optionsSelection: State<*>
) {
    /**
     * Builds variant 0, the layout with a media type selector. mediaType is required here and
     * albumImages is left null, and invoke relies on this when it applies !! to mediaType.
     */
    constructor(
        albumSheet: AnchoredDraggableState<PanelState>,
        optionsSheet: AnchoredDraggableState<PanelState>,
        albumState: State<Album>,
        isPremium: State<Boolean?>,
        navController: NavController,
        scope: CoroutineScope,
        mediaType: MutableState<MediaType>,
        hasPermission: MutableState<Boolean>,
        selectionModeEnabled: MutableState<Boolean>,
        selectedImages: MutableState<List<ImageData>>,
        activity: Activity?,
        adManager: AdManager,
        viewModel: ViewModel,
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        actionTarget: MutableState<Boolean>,
        actionResult: MutableState<Boolean>,
        albumSelection: State<*>,
        galleryViewModel: GalleryViewModel,
        optionsSelection: State<*>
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
     * Builds variant 1, the album detail layout. mediaType becomes null and albumImages is
     * required, so each nullable property is filled by exactly one constructor. The private
     * primary constructor keeps outside callers from choosing any other combination.
     */
    constructor(
        albumSheet: AnchoredDraggableState<PanelState>,
        optionsSheet: AnchoredDraggableState<PanelState>,
        albumState: State<Album>,
        albumImages: Ref.ObjectRef<List<ImageData>>,
        isPremium: State<Boolean?>,
        navController: NavController,
        scope: CoroutineScope,
        hasPermission: MutableState<Boolean>,
        selectionModeEnabled: MutableState<Boolean>,
        selectedImages: MutableState<List<ImageData>>,
        activity: Activity?,
        adManager: AdManager,
        viewModel: ViewModel,
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        actionTarget: MutableState<Boolean>,
        actionResult: MutableState<Boolean>,
        albumSelection: State<*>,
        galleryViewModel: GalleryViewModel,
        optionsSelection: State<*>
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

    /**
     * Composes the layout chosen by variant inside the scaffold padding. Any value other than 0
     * takes the detail branch, though the public constructors can only set 0 or 1.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        if (variant == 0) {
            // This is non-null because only the variant 0 constructor sets variant to 0, and it
            // takes a non-null mediaType.
            val mediaTypeState = mediaType!!
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(ContentColors.screenBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isPremium may be null; since null != true, a null or false flag shows the banner
                // whenever isAdFree() is false, and only an explicit true suppresses it.
                if (isPremium.value != true && !isAdFree()) {
                    AdBanner(null, currentComposer, 0)
                }
                // The title is the album's bucket name, and it recomposes when albumState changes.
                // One launcher is bound to optionsSheet and one to albumSheet, both running in the
                // screen's scope.
                AlbumTopBar(
                    Modifier,
                    albumState.value.bucketName,
                    NavigationActions(navController, 6),
                    SheetLauncher(scope, optionsSheet, 1),
                    SheetLauncher(scope, albumSheet, 2)
                )
                // This note spans the full width with 16dp side padding, and explicit spacers
                // below provide the vertical gaps.
                Text(
                    text = stringResource(2131886377),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = ContentColors.noteText,
                    textAlign = TextAlign.Center,
                    style = ContentSymbols.noteStyle
                )
                Spacer(Modifier.height(16.dp))
                // The selector shows the current mediaTypeState value. Its callback is remembered
                // without keys and holds that same MutableState, which never changes for this
                // instance, so the one remembered callback stays valid across recompositions.
                MediaTypeSelector(
                    selected = mediaTypeState.value,
                    onSelect = remember { ImageSelectionCallbacks(mediaTypeState as MutableState<Any?>, 1) }
                )
                Spacer(Modifier.height(16.dp))
                // Reading hasPermission.value here subscribes this composition, so a later change
                // to the flag switches between the grid and the message.
                if (hasPermission.value) {
                    // As an expression, this when must cover every MediaType; the Image branch
                    // takes the album's own images from albumState.
                    val images = when (mediaTypeState.value) {
                        MediaType.Image -> albumState.value.images
                    }
                    // app.ui.main.ShowMainScreen is w4's ImageGrid (moved to AlbumComposables), called
                    // with the same arguments in its order; ImageActionHandler is ZennoToLimitLambda.
                    AlbumComposables.ImageGrid(
                        null,
                        images,
                        selectedImages.value.toSet(),
                        remember { ImageSelectionCallbacks(selectedImages as MutableState<Any?>, 2) } as (Any?) -> Unit,
                        ImageOpenAction(activity, adManager, viewModel, navController, 1),
                        selectionModeEnabled.value,
                        ZennoToLimitLambda(context, launcher, actionTarget, actionResult, 0),
                        NavigationActions(navController, 7),
                        currentComposer, 0
                    )
                } else {
                    // This text is shown whenever hasPermission is false. The sheets below are
                    // composed either way.
                    Text("Permission is required to access images.")
                }
            }
            // Both sheets are emitted after the column as its siblings, so they exist even without
            // permission. Each lambda builds its content object with a last argument matching this
            // branch (0) and invokes it as a composable. It also passes the shared selectedImages,
            // so sheet actions and the grid work on one selection.
            SheetHost(
                { (AlbumContentLambda(albumSelection, albumState, galleryViewModel, scope, selectedImages, albumSheet, 0) as @Composable () -> Unit)() },
                483,
                albumSheet
            )
            // The options sheet receives optionsSelection and no albumState, and it is driven by
            // optionsSheet, the same state the top bar's first launcher uses.
            SheetHost(
                { (AlbumActionLambda(optionsSelection, galleryViewModel, scope, selectedImages, optionsSheet, 0) as @Composable () -> Unit)() },
                434,
                optionsSheet
            )
        } else {
            // Variant 1 uses the same frame and banner rule as variant 0, but it has no media type
            // selector and no spacers. The integer arguments given to the action and launcher
            // classes differ from those used in variant 0.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(ContentColors.screenBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (isPremium.value != true && !isAdFree()) {
                    AdBanner(null, currentComposer, 0)
                }
                AlbumTopBar(
                    Modifier,
                    albumState.value.bucketName,
                    NavigationActions(navController, 11),
                    SheetLauncher(scope, optionsSheet, 5),
                    SheetLauncher(scope, albumSheet, 6)
                )
                // This uses a different string resource and 16dp vertical padding instead of
                // horizontal padding.
                Text(
                    text = stringResource(2131886468),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    color = ContentColors.noteText,
                    textAlign = TextAlign.Center,
                    style = ContentSymbols.noteStyle
                )
                // The permission gate matches variant 0, but the list comes from albumImages
                // instead of albumState.
                if (hasPermission.value) {
                    // albumImages is a plain Ref holder, not State, so a new list assigned to
                    // element shows only when something else triggers recomposition. Non-null only
                    // because the variant 1 constructor always supplies it.
                    // app.ui.detail.ShowAlbumDetailScreen is ui2's RenderAlbumDetail (moved to
                    // AlbumPickerParts), called with the same arguments in its order.
                    AlbumPickerParts.RenderAlbumDetail(
                        Modifier,
                        albumImages!!.element,
                        selectedImages.value.toSet(),
                        remember { ImageSelectionCallbacks(selectedImages as MutableState<Any?>, 15) } as (Any?) -> Unit,
                        ImageOpenAction(activity, adManager, viewModel, navController, 2),
                        selectionModeEnabled.value,
                        ZennoToLimitLambda(context, launcher, actionTarget, actionResult, 1),
                        NavigationActions(navController, 12),
                        currentComposer, 0
                    )
                } else {
                    // This text is shown when hasPermission is false, as in variant 0.
                    Text("Permission is required to access images.")
                }
            }
            // These are the same two sheets as in variant 0, built with last argument 1 so their
            // content follows this branch.
            SheetHost(
                { (AlbumContentLambda(albumSelection, albumState, galleryViewModel, scope, selectedImages, albumSheet, 1) as @Composable () -> Unit)() },
                483,
                albumSheet
            )
            SheetHost(
                { (AlbumActionLambda(optionsSelection, galleryViewModel, scope, selectedImages, optionsSheet, 1) as @Composable () -> Unit)() },
                434,
                optionsSheet
            )
        }
    }
}
