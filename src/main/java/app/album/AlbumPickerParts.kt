/*
 * Builds the image-picker screen and its pieces on an androidx Composer. The main screen wires
 * view-model flows, billing state, launchers and remembered flags into a Scaffold and two dialogs.
 * The other pieces are an album grid with an animated selection bar, a selection bar, and a
 * selectable image thumbnail. Each function opens a restart group, compares its arguments into a
 * dirty mask, then either skips to the group end or emits its content through composeWith. It then
 * registers an update scope that calls the function again with the force bit set. Remembered state
 * lives in keyed replace groups, and library composables that return values are reached through
 * composeValue.
 */
package app.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.imageconverter.viewmodel.GalleryViewModel
import app.premium.PremiumState
import app.ui.actions.NavigationActions
import app.ui3.composeWith
import coil.compose.AsyncImage
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import compose.dynamic.ContentColors
import compose.dynamic.ContentSymbols
import kotlinx.coroutines.CoroutineScope

/**
 * Image-picker parts: main picker screen, album grid, selection bar and image cells.
 * Moved verbatim from app/ui2/UiHelpers.kt (an R8-merged grab-bag). The inlined Row/Column/Box
 * nodes and the library composables they held run in source form through composeWith; the
 * restart groups, skip checks and remembered state stay as lowered.
 */
@OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class)
object AlbumPickerParts {
    // GroupHelpers.endAndRemember (R8's M6.e_2.c): closes one replace group, opens the next and
    // reads its remembered slot.
    private fun endAndRemember(composer: Composer, key: Int): Any? {
        // A replace group must already be open. The new group's remembered value is returned so
        // the caller can test it against Composer.Empty and store a state with
        // updateRememberedValue while that group is still open.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    // A value from a library composable (collectAsState, remember..., launchers) for lowered code.
    @Suppress("UNCHECKED_CAST")
    private fun <T> composeValue(composer: Composer, block: @Composable () -> T): T {
        // The block's result leaves through this local. The cast to an erased T is unchecked, so
        // if composeWith did not run the block, the caller gets null without an exception here.
        var value: Any? = null
        composeWith(composer, 0) { value = block() }
        return value as T
    }

    /**
     * Draws a 69dp surface bar with the selection count and label stacked on the left and, on the
     * right, a 122dp Next button that calls onNext.
     */
    @JvmStatic
    fun RenderSelectedItem(count: Int, label: String, onNext: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(2047039853)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(count)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        val allDirty = if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onNext)) 256 else 128) else dirty
        // With count, label and onNext unchanged, dirty is 2 + 16 + 128 = 146, which passes the
        // mask 0x2db unchanged. A changed count gives 4 instead of 2; 4 is outside the mask, so
        // the masked value is 144 and the bar is drawn again. A set force bit (bit 0, inside the
        // mask) also prevents skipping.
        if ((allDirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val padding = 16.dp
            composeWith(composer, 0) {
                Row(
                    companion.fillMaxWidth(1.0f).background(ContentColors.surface, RectangleShape).height(69.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1.0f).padding(start = padding), verticalArrangement = Arrangement.Center) {
                        Text("Selected: " + count, color = ContentColors.primary, style = ContentSymbols.noteStyle)
                        Text(label, color = ContentColors.primary, style = ContentSymbols.bodyStyle)
                    }
                    // ComposeUtils.actionButton: a filled button with the label.
                    Button(onNext, Modifier.width(122.dp).height(48.dp).padding(end = padding)) { Text("Next") }
                }
            }
        }
        // The restart passes changed or 1, so the rerun's force bit is set and the skip test above
        // cannot skip it.
        composer.endRestartGroup()?.updateScope { c, _ ->
            RenderSelectedItem(count, label, onNext, c, changed or 1)
        }
    }

    /**
     * Lays out a column holding a three-column image grid that takes the free height and, below
     * it, a selection bar that fades in while at least one item is selected.
     */
    @JvmStatic
    fun RenderAlbumDetail(modifier: Modifier, images: List<*>, selected: Set<*>, onToggle: (Any?) -> Unit, onConvert: (Any?) -> Unit,
                          premium: Boolean, onAdd: () -> Unit, onOpen: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(306656237)
        if ((changed and 0x1c00) == 0) {
            composer.changedInstance(onToggle)
        }
        if ((0xe000 and changed) == 0) {
            composer.changedInstance(onConvert)
        }
        if ((0x70000 and changed) == 0) {
            composer.changed(premium)
        }
        if ((0x380000 and changed) == 0) {
            composer.changedInstance(onAdd)
        }
        if ((0x1c00000 and changed) == 0) {
            composer.changedInstance(onOpen)
        }
        val companion = modifier
        // There is no skip test, so this body runs on each recomposition.
        composeWith(composer, 0) {
            Column(companion) {
                val spacing = 3.dp
                // Cells come from GridItems, which receives the images, the selection, the premium
                // flag and all the callbacks; 3.dp separates cells in both directions.
                LazyVerticalGrid(
                    GridCells.Fixed(3), Modifier.fillMaxWidth(1.0f).weight(1.0f),
                    verticalArrangement = Arrangement.spacedBy(spacing), horizontalArrangement = Arrangement.spacedBy(spacing),
                    content = GridItems(images, onOpen, selected, premium, onAdd, onToggle, 1)
                )
                // The bar fades in from 40% alpha and fades out over 250 ms; its content is a
                // SelectionBarContent built on the selection and onConvert.
                AnimatedVisibility(
                    !selected.isEmpty(), enter = fadeIn(initialAlpha = 0.4f), exit = fadeOut(tween(250)),
                    content = SelectionBarContent(selected, onConvert, 1) as @Composable AnimatedVisibilityScope.() -> Unit
                )
            }
        }
        // As with the selection bar, the rerun carries the force bit.
        composer.endRestartGroup()?.updateScope { c, _ ->
            RenderAlbumDetail(companion, images, selected, onToggle, onConvert, premium, onAdd, onOpen, c, changed or 1)
        }
    }

    /**
     * Collects the gallery view model's flows and the billing purchase status, and keeps the
     * screen's flags in remembered state. It starts the permission check and the plan-limit watch,
     * then renders the album content in a Scaffold with the reward and permission-denied dialogs
     * on top. No arguments are compared, so nothing here is skipped.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ShowMainScreen(navController: NavController, mainViewModel: ViewModel, albumViewModel: GalleryViewModel,
                       billingManager: BillingManager, adManager: AdManager, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1967813393)
        val context = composer.consume(LocalContext) as Context
        // activity is null when the composition's context is not an Activity; the dialog actions
        // and AlbumScreenContent receive it as it is.
        val activity = if (context is Activity) context else null
        val empty = Composer.Empty
        val coroutineScope = composeValue(composer) { rememberCoroutineScope() }
        composer.startReplaceGroup(115829203)
        // The permission state is seeded from permissionStateOf(context) on the first composition
        // only. Later passes keep the remembered state, which the permission result handler and
        // the load coroutine also receive.
        var permissionValue = composer.rememberedValue()
        val policy = structuralEqualityPolicy<Any?>()
        if (permissionValue === empty) {
            permissionValue = mutableStateOf(permissionStateOf(context), policy as androidx.compose.runtime.SnapshotMutationPolicy<Boolean>)
            composer.updateRememberedValue(permissionValue)
        }
        val permissionState = permissionValue as MutableState<Boolean>
        composer.endReplaceGroup()
        // AlbumViewModel's selectedFlow / albumFlow / statusFlow are GalleryViewModel's albums,
        // album and sortType.
        val selectionState = composeValue(composer) { albumViewModel.albums.collectAsState() }
        val albumState = composeValue(composer) { albumViewModel.album.collectAsState() }
        // imagesRef gives the album content one shared, mutable reference. It is set to the
        // current album's images on each composition, and again by the effect keyed on the albums
        // list.
        val imagesRef = kotlin.jvm.internal.Ref.ObjectRef<List<ImageData>>()
        imagesRef.element = (albumState.value as Album).images
        val statusState = composeValue(composer) { albumViewModel.sortType.collectAsState() }
        // The picked images and the limit flag each sit in their own replace group. endAndRemember
        // closes the first group and opens the second, and endReplaceGroup below closes the last.
        composer.startReplaceGroup(115842414)
        var pickedValue = composer.rememberedValue()
        if (pickedValue === empty) {
            pickedValue = mutableStateOf(emptyList<ImageData>(), policy as androidx.compose.runtime.SnapshotMutationPolicy<List<ImageData>>)
            composer.updateRememberedValue(pickedValue)
        }
        val pickedState = pickedValue as MutableState<List<ImageData>>
        var limitValue = endAndRemember(composer, 115844873)
        if (limitValue === empty) {
            limitValue = mutableStateOf(false)
            composer.updateRememberedValue(limitValue)
        }
        val limitState = limitValue as MutableState<Boolean>
        composer.endReplaceGroup()
        // Two separate sheet states are remembered, and both go to AlbumScreenContent.
        val navState = composeValue(composer) { rememberSheetState() }
        val secondNavState = composeValue(composer) { rememberSheetState() }
        // A chain of four groups holds the reward-dialog flag, an extra flag, the
        // permission-denied flag and the free count, in that order.
        composer.startReplaceGroup(115853129)
        var rewardDialogValue = composer.rememberedValue()
        if (rewardDialogValue === empty) {
            rewardDialogValue = mutableStateOf(false)
            composer.updateRememberedValue(rewardDialogValue)
        }
        val rewardDialogState = rewardDialogValue as MutableState<Boolean>
        var extraFlagValue = endAndRemember(composer, 115856169)
        if (extraFlagValue === empty) {
            extraFlagValue = mutableStateOf(false)
            composer.updateRememberedValue(extraFlagValue)
        }
        val extraFlagState = extraFlagValue as MutableState<Boolean>
        var deniedValue = endAndRemember(composer, 115859081)
        if (deniedValue === empty) {
            deniedValue = mutableStateOf(false)
            composer.updateRememberedValue(deniedValue)
        }
        val permissionDeniedState = deniedValue as MutableState<Boolean>
        var countValue = endAndRemember(composer, 115861663)
        if (countValue === empty) {
            // The free count starts at FREE_LIMIT's value, taken as a Number and truncated to Int,
            // so 3.7 gives 3. The value is read only on the first composition.
            countValue = mutableIntStateOf((PremiumState.FREE_LIMIT.value as Number).toInt())
            composer.updateRememberedValue(countValue)
        }
        val freeCountState = countValue as MutableIntState
        composer.endReplaceGroup()
        // BillingManager.premiumFlow is its purchaseStatusLiveData, collected as a flow.
        val premiumLiveData = billingManager.purchaseStatusLiveData
        // The LiveData is turned into a flow and collected with its current value as the initial
        // one, so the first frame shows the last known status, which may be null.
        val premiumState: State<Boolean?> = composeValue(composer) { premiumLiveData.asFlow().collectAsState(premiumLiveData.value) }
        // Requests a single permission. The result goes to PermissionResultHandler together with
        // the scope, the permission and denied flags, the view model and the context.
        val permissionLauncher = composeValue(composer) {
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
                PermissionResultHandler(coroutineScope, permissionState, albumViewModel, context, permissionDeniedState, 1))
        }
        // screens.StateToggle is ImageSelectionCallbacks case 14: a RESULT_OK from the store
        // raises the reward dialog.
        val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> = composeValue(composer) {
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ImageSelectionCallbacks(rewardDialogState as MutableState<Any?>, 14) as (ActivityResult) -> Unit)
        }
        // Keyed on Unit, so the permission check runs once per entry into the composition.
        // PermissionCheckTask is ImageLoadCoroutine.
        composeWith(composer, 0) {
            LaunchedEffect(Unit, ImageLoadCoroutine(albumViewModel, context, permissionLauncher, permissionState))
        }
        val picked = pickedState.value
        val premium = premiumState.value
        // These three reads happen during composition, so a change to any of them recomposes the
        // screen and gives the watch effect new keys.
        val freeCount = freeCountState.intValue
        composer.startReplaceGroup(115903819)
        // changed(premiumState) compares the State object itself, not its current value.
        val premiumChanged = composer.changed(premiumState)
        var watchValue = composer.rememberedValue()
        // The watch task is rebuilt only when the collected premium state object changes. The
        // effect below reruns it whenever the picked list, the premium value or the free count
        // changes. PremiumWatchTask is PlanLimitCheck.
        if (premiumChanged || watchValue === empty) {
            watchValue = PlanLimitCheck(premiumState, pickedState, freeCountState, limitState, null)
            composer.updateRememberedValue(watchValue)
        }
        val watchTask = watchValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        composeWith(composer, 0) { LaunchedEffect(picked, premium, freeCount, watchTask) }
        // Keyed on the albums list value: each new list makes the effect reset imagesRef to the
        // album's current images.
        composeWith(composer, 0) { LaunchedEffect(selectionState.value) { imagesRef.element = albumState.value.images } }
        // One content lambda holds every state and dependency; the Scaffold passes its inner
        // padding to it.
        val albumContent = AlbumScreenContent(navState, secondNavState, albumState, imagesRef, premiumState, navController, coroutineScope,
            permissionState, limitState, pickedState, activity, adManager, mainViewModel, context, resultLauncher, extraFlagState,
            rewardDialogState, selectionState, albumViewModel, statusState)
        composeWith(composer, 0) {
            Scaffold(Modifier.fillMaxSize().background(ContentColors.screenBackground, RectangleShape)) { albumContent(it) }
        }
        // The outer group opens whether or not the dialog shows, so the slots after it keep their
        // place when the flag flips.
        composer.startReplaceGroup(116087471)
        if (rewardDialogState.value) {
            composer.startReplaceGroup(116089625)
            // The dismiss lambda is created once and only clears the reward flag.
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = { rewardDialogState.value = false }
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Any?
            composer.endReplaceGroup()
            composeWith(composer, 0) {
                // Title and message are string resources. Both actions get the activity and the
                // reward flag, and the ad action also gets the AdManager and the free count.
                LimitDialog(onDismiss, stringResource(2131886512), stringResource(2131886513),
                    OpenStoreAction(activity, rewardDialogState, 1), AdGatedAction(activity, rewardDialogState, adManager, freeCountState, 1))
            }
        }
        composer.endReplaceGroup()
        // This dialog shows while the denied flag is true; its action is a NavigationActions built
        // on the NavController.
        if (permissionDeniedState.value) {
            composeWith(composer, 0) { PermissionDeniedDialog(stringResource(2131886354), NavigationActions(navController, 10)) }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            ShowMainScreen(navController, mainViewModel, albumViewModel, billingManager, adManager, c, changed or 1)
        }
    }

    /**
     * Draws a selectable image cell at a 1.32 width-to-height ratio, so a 132dp-wide cell is 100dp
     * tall. The cropped image fills the cell. A shaded top row shows the checked or unchecked icon
     * at its end, and a shaded bottom row shows dimensions and size on the left and the format on
     * the right.
     */
    @JvmStatic
    fun RenderImageThumbnail(modifier: Modifier, data: ImageData, selected: Boolean, onToggle: (Any?) -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(1871982935)
        // changed or 6 fills the modifier slot, so only data, selected, onToggle and the force bit
        // take part in the skip test; with all three unchanged, dirty masks to 2 + 16 + 128 + 1024
        // = 1170.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(data)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(selected)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onToggle)) 2048 else 1024)
        }
        val resolvedModifier: Modifier
        // A changed selected flag puts 256 in place of 128, the masked value becomes 1042, and the
        // cell is drawn again.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            composer.startDefaults()
            val companion: Modifier = Modifier
            // With the force bit set and defaults still valid, the caller's modifier is kept; on
            // other passes the bare Modifier is used.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = companion
            }
            composer.endDefaults()
            // AppLocals.GRADIENTS: the top and bottom bar shades over the image.
            val shade = Color.Black.copy(alpha = 0.35f)
            val filled = resolvedModifier.then(Modifier.fillMaxSize())
            composer.startReplaceGroup(-1032959359)
            // invalid is 1 when selected or onToggle were reported changed (256 or 2048 in their
            // slots), and the lambda is then rebuilt to capture the current values. For example,
            // selected going from false to true gives 256, and the new lambda calls
            // onToggle(false).
            val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
            var clickValue = composer.rememberedValue()
            if (invalid != 0 || clickValue === Composer.Empty) {
                // main.ToggleSelection(onToggle, selected): reports the flipped selection.
                clickValue = { onToggle(!selected) }
                composer.updateRememberedValue(clickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickValue as () -> Unit
            composer.endReplaceGroup()
            composeWith(composer, 0) {
                Box(filled.clickable(onClick = onClick).aspectRatio(1.32f)) {
                    // Components.imagePreview: the image itself, cropped to the cell.
                    AsyncImage(data.uri, data.displayName, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    Column {
                        Row(Modifier.fillMaxWidth(1.0f).background(shade), horizontalArrangement = Arrangement.End) {
                            // The icon resource is chosen by selected.
                            Image(painterResource(if (selected) 2131165521 else 2131165518), null, Modifier.padding(6.dp))
                        }
                        // The weighted spacer pushes the bottom row to the bottom of the cell.
                        Spacer(Modifier.weight(1.0f))
                        Row(
                            Modifier.fillMaxWidth(1.0f).background(shade).padding(10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                // width and height fill the formatted string resource, in that
                                // order.
                                Text(stringResource(2131886486, data.width, data.height), color = Color.White, style = ContentSymbols.noteStyle)
                                Text(data.getSizeWithUnit(), color = Color.White, style = ContentSymbols.noteStyle)
                            }
                            Text(data.format, color = Color.White, style = ContentSymbols.bodyStyle)
                        }
                    }
                }
            }
        }
        // The rerun gets resolvedModifier and the force bit, so it cannot skip and reuses the
        // modifier chosen in the defaults step.
        composer.endRestartGroup()?.updateScope { c, _ ->
            RenderImageThumbnail(resolvedModifier, data, selected, onToggle, c, changed or 1)
        }
    }
}
