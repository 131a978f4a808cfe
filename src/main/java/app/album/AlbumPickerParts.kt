package app.album

import albums.AlbumViewModel
import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import animspec.AnimSpecs
import base.CornerBase
import app.billing.BillingManager
import cards.AlbumDetailRestarter
import cards.GridItems
import cards.ItemClick
import cards.NextAction
import cards.SelectionBarContent
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import common.ComposeUtils
import common.ContextUtils
import components.Components
import composeutil.GroupHelpers
import dialogs.ClearFlag
import dialogs.ContextAction
import dialogs.NavControllerAction
import gallery.ImageListRestarter
import graphics.BlendModeFilters
import graphics.BrushValue
import graphics.GraphicsUtils
import graphics.TintFilter
import grid.ImageGrid
import gridcells.FixedColumns
import lambdas.ComposableLambdas
import launcher.ResultLaunchers
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import lazylayout.LazyGrids
import main.MainScreenRestarter
import main.ThumbnailRestarter
import main.ToggleSelection
import material.Scaffolds
import material.Texts
import measure.ContentScales
import model.MediaTab
import navigation.AppNavController
import node.NodeSetters
import premium.PremiumState
import preview.ImageFullRestarter
import res.Painters
import res.Strings
import runtime.Effects
import runtime.Markers
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.NodeApplier
import runtime.ScopeHolder
import runtime.Slots
import runtime.UiComposer
import screens.StateToggle
import selection.AlbumImagesTask
import selection.MainViewModel
import selection.PermissionCheckTask
import selection.PremiumWatchTask
import selection.SelectedBarRestarter
import support.Extensions
import theme.AppColors
import theme.AppLocals
import theme.AppTypography
import transitions.Transitions
import ui.Alignments
import ui.Modifiers
import widgets.Widgets

/**
 * Image-picker parts: main picker screen, album grid, selection bar, image list and image cells.
 * Moved verbatim from app/ui2/UiHelpers.kt (an R8-merged grab-bag). Not in the build yet: these
 * lowered composables call @Composable functions with a hand-passed Composer, and name app
 * classes that are not written yet.
 */
object AlbumPickerParts {
    @JvmStatic
    fun RenderSelectedItem(count: Int, label: String, onNext: NextAction, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(2047039853)
        var dirty: Int
        // Each parameter owns three bits of changed and dirty, starting at bit 1: count in
        // 0xe, label in 0x70, onNext in 0x380. A slot the caller left at zero is resolved by
        // asking the composer. The result is 4 when changed and 2 when unchanged, shifted left
        // by 3 for each later slot.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedInt(count)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        val allDirty = if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onNext)) 256 else 128) else dirty
        // 0x2db keeps bit 0 and two bits of each of the three slots. 146 = 2 + 16 + 128 means
        // all three parameters are unchanged, so only then may the body be skipped.
        if ((allDirty and 0x2db) == 146 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val barModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), AppColors.LIGHT, GraphicsUtils.RECTANGLE), 69f)
            val centerVertically = Alignments.CENTER_VERTICALLY
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.HORIZONTAL_START, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocalMap()
            val rowModifier = Modifiers.materialize(composer, barModifier)
            val constructor = NodeSetters.CONSTRUCTOR
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                Effects.invalidApplier()
            }
            // This opens the row node. The column opened below must be closed first, by the
            // endGroup(true) after the two texts. The row itself is closed by the last
            // endGroup(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.setNodeValue(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Effects.setNodeValue(composer, rowLocals, setLocalMap)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
            // The composite key is written only for a new node or when the remembered hash
            // differs. This avoids rewriting the same key on every recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKey)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.setNodeValue(composer, rowModifier, setModifier)
            val weighted = RowScopeImpl.weight(RowScopeImpl.INSTANCE, companion, 1.0f).then(androidx.compose.foundation.layout.c_2.b)
            val padding = 16f
            val paddedColumn = androidx.compose.foundation.layout.a_2.k(weighted, padding, 0.0f, 0.0f, 0.0f, 14)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_CENTER, Alignments.START, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val columnModifier = Modifiers.materialize(composer, paddedColumn)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, columnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, columnModifier, setModifier)
            val selectedStyle = AppTypography.SMALL
            val selectedText = com.mbridge.msdk.activity.a_2.k(count, "Selected: ")
            val textColor = AppColors.TEXT_ACCENT
            Texts.text(selectedText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, selectedStyle, composer, 0, 0, 65530)
            // allDirty shr 3 and 0xe moves label's slot (bits 4-6) down to slot 0 of the text
            // call, where label is the first argument. For example, a changed label (32)
            // arrives as 4.
            Texts.text(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.BODY, composer,
                allDirty shr 3 and 0xe, 0, 65530)
            composer.endGroup(true)
            // (allDirty shl 6) and 0xe000 moves onNext's slot (bits 7-9) up to bits 13-15.
            // That is the slot of the fifth argument, where onNext sits. A changed onNext
            // (256) becomes 16384.
            ComposeUtils.actionButton(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.k(companion, 122f), 48f), 0.0f, 0.0f, padding, 0.0f, 11),
                "Next", 0L, 0L, onNext, composer, (0xe000 and (allDirty shl 6)) or 0x36, 12)
            // This closes the row opened above. It must come after the action button so the
            // button stays a child of the row.
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SelectedBarRestarter(count, label, onNext, changed)
        }
    }

    @JvmStatic
    fun RenderAlbumDetail(modifier: Modifier, images: List<*>, selected: Set<*>, onToggle: (Any?) -> Unit, onConvert: (Any?) -> Unit,
                          premium: Boolean, onAdd: () -> Unit, onOpen: () -> Unit, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(306656237)
        // The results of these change checks are discarded, and there is no skip test, so the
        // body always runs.
        if ((changed and 0x1c00) == 0) {
            composer.changedInstance(onToggle)
        }
        if ((0xe000 and changed) == 0) {
            composer.changedInstance(onConvert)
        }
        if ((0x70000 and changed) == 0) {
            composer.changedBoolean(premium)
        }
        if ((0x380000 and changed) == 0) {
            composer.changedInstance(onAdd)
        }
        if ((0x1c00000 and changed) == 0) {
            composer.changedInstance(onOpen)
        }
        val companion = Modifier
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_TOP, Alignments.START, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnModifier = Modifiers.materialize(composer, companion)
        val constructor = NodeSetters.CONSTRUCTOR
        if (composer.applier !is NodeApplier) {
            Effects.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeValue(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
        Effects.setNodeValue(composer, columnLocals, NodeSetters.SET_LOCAL_MAP)
        val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
        }
        Effects.setNodeValue(composer, columnModifier, NodeSetters.SET_MODIFIER)
        val columnScope = ColumnScopeImpl.INSTANCE
        // Three fixed columns with 3 spacing on both axes. The grid takes all remaining height
        // through weight 1.
        val cells = FixedColumns(3)
        val gridModifier = ColumnScopeImpl.weight(columnScope, androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 1.0f)
        val spacing = 3f
        LazyGrids.verticalGrid(cells, gridModifier, null, null, false, Arrangements.spacedBy(spacing), Arrangements.spacedBy(spacing), null, false,
            GridItems(images, onOpen, selected, premium, onAdd, onToggle, 1), composer, 1769472, 412)
        // The selection bar is visible exactly while the selected set is non-empty.
        androidx.compose.animation.a_2.b(!selected.isEmpty(), null, Transitions.enter(null, 0.4f, 1),
            Transitions.exit(AnimSpecs.tween(250, 0, null, 6), 2), null,
            ComposableLambdas.create(1426986811, SelectionBarContent(selected, onConvert, 1), composer), composer,
            1600518, 18)
        composer.endGroup(true)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AlbumDetailRestarter(companion, images, selected, onToggle, onConvert, premium, onAdd, onOpen, changed, 1)
        }
    }

    @JvmStatic
    fun RenderImageItems(modifier: Modifier, images: List<*>, onImageClick: (Any?) -> Unit, onAdd: () -> Unit, hideAd: Boolean, ad: NativeAd?,
                         composer: UiComposer, changed: Int) {
        composer.startRestartGroup(228337279)
        // The modifier slot is forced to 6. This body has no skip check, so it runs in full
        // every time it is invoked.
        var dirty = changed or 6
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onImageClick)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAdd)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(hideAd)) 16384 else 8192)
        }
        val companion = Modifier
        composer.startReplaceGroup(1920331127)
        var tabValue = composer.rememberedValue()
        // The tab state is remembered without keys. It starts at Image and survives
        // recomposition, but not removal of this call from the composition.
        if (tabValue === Slots.EMPTY) {
            tabValue = Effects.mutableStateOf(MediaTab.Image, Markers.STRUCTURAL)
            composer.updateRememberedValue(tabValue)
        }
        val tabState = tabValue as MutableValue
        composer.endGroup(false)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val start = Alignments.START
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_TOP, start, composer, 48)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnModifier = Modifiers.materialize(composer, fillMaxSize)
        val constructor = NodeSetters.CONSTRUCTOR
        val validApplier = composer.applier is NodeApplier
        if (!validApplier) {
            Effects.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        Effects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.SET_LOCAL_MAP
        Effects.setNodeValue(composer, columnLocals, setLocalMap)
        val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        Effects.setNodeValue(composer, columnModifier, setModifier)
        val padding = 16f
        val paddedRow = androidx.compose.foundation.layout.a_2.i(companion, padding, 0.0f, 2)
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.HORIZONTAL_START, Alignments.TOP, composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowModifier = Modifiers.materialize(composer, paddedRow)
        if (!validApplier) {
            Effects.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeValue(composer, rowPolicy, setMeasurePolicy)
        Effects.setNodeValue(composer, rowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            com.mbridge.msdk.activity.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKey)
        }
        Effects.setNodeValue(composer, rowModifier, setModifier)
        Components.tab(null, (tabState.value as MediaTab).name, tabState.value as MediaTab == MediaTab.Image, null, composer, 0, 9)
        composer.endGroup(true)
        if (images.isEmpty()) {
            composer.startReplaceGroup(712752280)
            // dirty shl 3 and 0xe000 moves onAdd's slot (bits 10-12) to bits 13-15. That is
            // the fifth-argument slot, where onAdd is passed.
            Components.emptyState(null, Strings.string(2131886431, composer), AppColors.EMPTY_ICON, AppColors.TEXT_MAIN, onAdd, composer,
                dirty shl 3 and 0xe000 or 0xd80)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(713033574)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, padding))
            // The grid hides the ad when either hideAd is set or the user is premium. dirty
            // and 0x380 passes onImageClick's slot into the same third-argument position.
            ImageGrid.show(null, images, onImageClick, hideAd || PremiumState.isPremium(), ad, composer, dirty and 0x380 or 0x8040)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ImageListRestarter(companion, images, onImageClick, onAdd, hideAd, ad, changed)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ShowMainScreen(navController: AppNavController, mainViewModel: MainViewModel, albumViewModel: AlbumViewModel,
                       billingManager: BillingManager, adManager: AdManager, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1967813393)
        val context = composer.consume(LocalContext) as Context
        val activity = if (context is Activity) context else null
        val scopeValue = composer.rememberedValue()
        val empty = Slots.EMPTY
        val coroutineScope = ((if (scopeValue === empty) com.mbridge.msdk.activity.a_2.f(Effects.createScopeContext(composer), composer) else scopeValue)
                as ScopeHolder).scope
        composer.startReplaceGroup(115829203)
        var permissionValue = composer.rememberedValue()
        val policy = Markers.STRUCTURAL
        // Permission state is read from the context once, on first composition. Afterwards it
        // changes only through the launcher callback and the check task.
        if (permissionValue === empty) {
            permissionValue = Effects.mutableStateOf(ContextUtils.permissionStateOf(context), policy)
            composer.updateRememberedValue(permissionValue)
        }
        val permissionState = permissionValue as MutableValue
        composer.endGroup(false)
        val selectionState = Extensions.collectState(albumViewModel.selectedFlow, composer)
        val albumState = Extensions.collectState(albumViewModel.albumFlow, composer)
        val imagesRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // imagesRef is a plain reference, reset to the album's images on each recomposition.
        // It is shared with the scaffold content and the images task. Writes to it do not
        // trigger recomposition by themselves.
        imagesRef.element = (albumState.value as Album).images
        val statusState = Extensions.collectState(albumViewModel.statusFlow, composer)
        composer.startReplaceGroup(115842414)
        var pickedValue = composer.rememberedValue()
        if (pickedValue === empty) {
            pickedValue = Effects.mutableStateOf(emptyList<Any?>(), policy)
            composer.updateRememberedValue(pickedValue)
        }
        val pickedState = pickedValue as MutableValue
        var limitValue = GroupHelpers.endAndRemember(composer, false, 115844873)
        if (limitValue === empty) {
            limitValue = Effects.mutableStateOf(false, policy)
            composer.updateRememberedValue(limitValue)
        }
        val limitState = limitValue as MutableValue
        composer.endGroup(false)
        val navState = ComposeUtils.rememberNavState(composer)
        val secondNavState = ComposeUtils.rememberNavState(composer)
        composer.startReplaceGroup(115853129)
        var rewardDialogValue = composer.rememberedValue()
        if (rewardDialogValue === empty) {
            rewardDialogValue = Effects.mutableStateOf(false, policy)
            composer.updateRememberedValue(rewardDialogValue)
        }
        val rewardDialogState = rewardDialogValue as MutableValue
        var extraFlagValue = GroupHelpers.endAndRemember(composer, false, 115856169)
        if (extraFlagValue === empty) {
            extraFlagValue = Effects.mutableStateOf(false, policy)
            composer.updateRememberedValue(extraFlagValue)
        }
        val extraFlagState = extraFlagValue as MutableValue
        var deniedValue = GroupHelpers.endAndRemember(composer, false, 115859081)
        if (deniedValue === empty) {
            deniedValue = Effects.mutableStateOf(false, policy)
            composer.updateRememberedValue(deniedValue)
        }
        val permissionDeniedState = deniedValue as MutableValue
        var countValue = GroupHelpers.endAndRemember(composer, false, 115861663)
        if (countValue === empty) {
            countValue = Effects.mutableIntStateOf((PremiumState.FREE_LIMIT.defaultValue as Number).toInt())
            composer.updateRememberedValue(countValue)
        }
        val freeCountState = countValue as MutableIntValue
        composer.endGroup(false)
        val premiumState = Extensions.collectFlowState(androidx.lifecycle.f0_2.a(billingManager.premiumFlow), composer)
        val permissionLauncher = ResultLaunchers.remember(androidx.fragment.app.V_2(2),
            PermissionResultHandler(coroutineScope, permissionState, albumViewModel, context, permissionDeniedState, 1), composer, 8)
        val contract = androidx.fragment.app.V_2(3)
        composer.startReplaceGroup(115888727)
        var toggleValue = composer.rememberedValue()
        if (toggleValue === empty) {
            toggleValue = StateToggle(rewardDialogState, 14)
            composer.updateRememberedValue(toggleValue)
        }
        val onResult = toggleValue as (Any?) -> Any?
        composer.endGroup(false)
        val resultLauncher = ResultLaunchers.remember(contract, onResult, composer, 56)
        // Keyed on Unit, so the permission check runs once per entry into the composition.
        Effects.launchedEffect(composer, Unit, PermissionCheckTask(albumViewModel, context, permissionLauncher, permissionState, null))
        val picked = pickedState.value as List<*>
        val premium = premiumState.value as Boolean?
        val freeCount = freeCountState.boxed()
        composer.startReplaceGroup(115903819)
        val premiumChanged = composer.changed(premiumState)
        var watchValue = composer.rememberedValue()
        // The watch task is rebuilt only when the collected premium state object changes. The
        // effect below reruns it whenever the picked list, the premium value or the free count
        // changes.
        if (premiumChanged || watchValue === empty) {
            watchValue = PremiumWatchTask(premiumState, pickedState, freeCountState, limitState, null)
            composer.updateRememberedValue(watchValue)
        }
        val watchTask = watchValue as (Any?, Any?) -> Any?
        composer.endGroup(false)
        Effects.launchedEffect3(picked, premium, freeCount, watchTask, composer)
        // Keyed on the current selection value, so each new selection reloads the album's
        // images into imagesRef.
        Effects.launchedEffect(composer, selectionState.value, AlbumImagesTask(imagesRef, albumState, null))
        Scaffolds.scaffold(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, AppColors.BACKGROUND, GraphicsUtils.RECTANGLE),
            null, null, null, null, 0, 0L, 0L, null,
            ComposableLambdas.create(30172414,
                AlbumScreenContent(navState, secondNavState, albumState, imagesRef, premiumState, navController, coroutineScope, permissionState,
                    limitState, pickedState, activity, adManager, mainViewModel, context, resultLauncher, extraFlagState, rewardDialogState,
                    selectionState, albumViewModel, statusState), composer), composer, 805306368, 510)
        composer.startReplaceGroup(116087471)
        // The reward dialog is shown while its flag is true. The remembered dismiss action
        // clears that flag.
        if (rewardDialogState.value as Boolean) {
            composer.startReplaceGroup(116089625)
            var dismissValue = composer.rememberedValue()
            if (dismissValue === empty) {
                dismissValue = ClearFlag(rewardDialogState, 21)
                composer.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Any?
            composer.endGroup(false)
            CornerBase.confirmDialog(null, onDismiss, Strings.string(2131886512, composer), Strings.string(2131886513, composer),
                OpenStoreAction(activity, rewardDialogState, 1), AdGatedAction(activity, rewardDialogState, adManager, freeCountState, 1), composer,
                48, 1)
        }
        composer.endGroup(false)
        // The denied message is shown while the denied flag stays true.
        if (permissionDeniedState.value as Boolean) {
            Components.messageDialog(0, 1, composer, null, Strings.string(2131886354, composer), NavControllerAction(navController, 10),
                ContextAction(context, 4))
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = MainScreenRestarter(navController, mainViewModel, albumViewModel, billingManager, adManager, changed, 2)
        }
    }

    @JvmStatic
    fun RenderImageFull(modifier: Modifier, data: ImageData, aspectRatio: Float, onClick: (Any?) -> Unit, composer: UiComposer, changed: Int) {
        var ratio = aspectRatio
        composer.startRestartGroup(1037823972)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The aspect-ratio slot is forced to 0x180 instead of being compared. Its bit 7 is set
        // and bit 9 is clear, which matches the "unchanged" pattern in the 0x16db mask. So the
        // ratio alone never stops this call from being skipped.
        val withData = (if ((changed and 0x70) == 0) dirty or (if (composer.changed(data)) 32 else 16) else dirty) or 0x180
        // The mask 0x16db keeps bit 0 plus the low and high bit of the four three-bit slots.
        // 1170 = 2 + 16 + 128 + 1024 means every slot reads "unchanged". Only then may the
        // body be skipped, and only if the composer also agrees.
        if (((if ((changed and 0x1c00) == 0) withData or (if (composer.changedInstance(onClick)) 2048 else 1024) else withData) and 0x16db) == 1170
            && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            // Default-argument handling. On a restart (changed bit 0 set) with valid defaults,
            // the group is skipped and the passed ratio is kept. Every other pass sets ratio
            // to 1.32.
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            } else {
                ratio = 1.32f
            }
            composer.endDefaults()
            // GRADIENTS must hold a Pair whose first and second are BrushValue. The first
            // paints the top bar and the second the bottom bar. Any other local value fails
            // the casts below.
            val gradients = composer.consume(AppLocals.GRADIENTS) as Pair<*, *>
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val clickableBox = Extensions.onClick(androidx.compose.foundation.layout.a_2.b(modifier.then(fillMaxSize), ratio),
                ItemClick(onClick, data, 4))
            val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocalMap()
            val boxModifier = Modifiers.materialize(composer, clickableBox)
            val constructor = NodeSetters.CONSTRUCTOR
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                Effects.invalidApplier()
            }
            // Node nesting here is box, then column, then top row. The top row is closed at
            // its own endGroup(true). Next the bottom row opens, with an info column inside
            // it. The four trailing endGroup(true) calls close the info column, bottom row,
            // column and box in that order. Adding or removing a node means keeping this
            // pairing exact.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.setNodeValue(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Effects.setNodeValue(composer, boxLocals, setLocalMap)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKey)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.setNodeValue(composer, boxModifier, setModifier)
            val uri = data.uri
            val displayName = data.displayName
            val companion = Modifier
            Components.imagePreview(uri, displayName, fillMaxSize, ContentScales.CROP, composer, 1573256, 1976)
            val top = Arrangements.VERTICAL_TOP
            val start = Alignments.START
            val columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val columnModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, columnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, columnModifier, setModifier)
            val columnScope = ColumnScopeImpl.INSTANCE
            val topBar = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), gradients.first as BrushValue)
            val barPadding = 10f
            val paddedTopBar = androidx.compose.foundation.layout.a_2.g(topBar, barPadding)
            val topPolicy = RowPolicies.measurePolicy(Arrangements.HORIZONTAL_START, Alignments.TOP, composer, 6)
            val topKeyHash = composer.compoundKeyHash
            val topLocals = composer.currentLocalMap()
            val topModifier = Modifiers.materialize(composer, paddedTopBar)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, topPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, topLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != topKeyHash) {
                com.mbridge.msdk.activity.a_2.p(topKeyHash, composer, topKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, topModifier, setModifier)
            val painter = Painters.painter(2131165446, composer, 0)
            val tint = AppColors.LIGHT
            val filter: ColorFilter
            // The platform blend-mode color filter needs API 29. Older devices get a
            // PorterDuffColorFilter built from the same tint and the same mode index 5.
            // TintFilter receives that same index as well, so the image is tinted alike on
            // every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = BlendModeFilters.INSTANCE.create(tint, 5)
            } else {
                val argb = GraphicsUtils.toArgb(tint)
                val mode = GraphicsUtils.toPorterDuffMode(5)
                filter = PorterDuffColorFilter(argb, mode)
            }
            Widgets.image(painter, null, null, null, null, 0.0f, TintFilter(tint, 5, filter), composer, 56, 60)
            // This closes the top row. The spacer that follows has weight 1 and pushes the
            // bottom row to the column's end.
            composer.endGroup(true)
            Spacers.spacer(composer, ColumnScopeImpl.weight(columnScope, companion, 1.0f))
            val bottomBar = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), gradients.second as BrushValue), barPadding)
            val bottomPolicy = RowPolicies.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composer, 54)
            val bottomKeyHash = composer.compoundKeyHash
            val bottomLocals = composer.currentLocalMap()
            val bottomModifier = Modifiers.materialize(composer, bottomBar)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, bottomPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, bottomLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                com.mbridge.msdk.activity.a_2.p(bottomKeyHash, composer, bottomKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, bottomModifier, setModifier)
            val infoPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val infoKeyHash = composer.compoundKeyHash
            val infoLocals = composer.currentLocalMap()
            val infoModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, infoPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, infoLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                com.mbridge.msdk.activity.a_2.p(infoKeyHash, composer, infoKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, infoModifier, setModifier)
            val dimensions = Strings.formatted(2131886486, arrayOf<Any?>(data.width, data.height), composer)
            val smallStyle = AppTypography.SMALL
            Texts.text(dimensions, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
            Texts.text(data.sizeWithUnit, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
            // This closes the info column. The format text that follows sits beside it in the
            // bottom row, spaced apart by SPACE_BETWEEN.
            composer.endGroup(true)
            Texts.text(data.format, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.EMPHASIS, composer, 0, 0, 65530)
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ImageFullRestarter(modifier, data, ratio, onClick, changed)
        }
    }

    @JvmStatic
    fun RenderImageThumbnail(modifier: Modifier, data: ImageData, selected: Boolean, onToggle: (Any?) -> Unit, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(1871982935)
        // ORing 6 into the modifier slot sets bit 1 and leaves bit 3 clear, which reads as
        // "unchanged" under the 0x16db mask. The modifier is therefore never compared and
        // never blocks a skip.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(data)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedBoolean(selected)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onToggle)) 2048 else 1024)
        }
        val resolvedModifier: Modifier
        if ((dirty and 0x16db) == 1170 && composer.shouldSkip()) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            composer.startDefaults()
            val companion: Modifier = Modifier
            // Default-argument handling. Only a restart with valid defaults keeps the caller's
            // modifier. Every other pass uses the bare Modifier. The restarter below receives
            // this resolved value, so a later restart reuses it.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = companion
            }
            composer.endDefaults()
            val gradients = composer.consume(AppLocals.GRADIENTS) as Pair<*, *>
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val filled = resolvedModifier.then(fillMaxSize)
            composer.startReplaceGroup(-1032959359)
            // Bit 8 (256) in the selected slot and bit 11 (2048) in the onToggle slot mean
            // "changed". The click lambda is rebuilt only then, so it never toggles from a
            // stale selected value.
            val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
            var clickValue = composer.rememberedValue()
            if (invalid != 0 || clickValue === Slots.EMPTY) {
                clickValue = ToggleSelection(onToggle, selected)
                composer.updateRememberedValue(clickValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickValue as () -> Any?
            composer.endGroup(false)
            // The 1.32 ratio here matches the default ratio in RenderImageFull, so thumbnails
            // and full items share a shape.
            val clickableBox = androidx.compose.foundation.layout.a_2.b(Extensions.onClick(filled, onClick), 1.32f)
            val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocalMap()
            val boxModifier = Modifiers.materialize(composer, clickableBox)
            val constructor = NodeSetters.CONSTRUCTOR
            val validApplier = composer.applier is NodeApplier
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Effects.setNodeValue(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Effects.setNodeValue(composer, boxLocals, setLocalMap)
            val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                com.mbridge.msdk.activity.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKey)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Effects.setNodeValue(composer, boxModifier, setModifier)
            Components.imagePreview(data.uri, data.displayName, fillMaxSize, ContentScales.CROP, composer, 1573256, 1976)
            val top = Arrangements.VERTICAL_TOP
            val start = Alignments.START
            val columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val columnModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, columnLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, columnModifier, setModifier)
            val columnScope = ColumnScopeImpl.INSTANCE
            val topBar = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), gradients.first as BrushValue)
            val topPolicy = RowPolicies.measurePolicy(Arrangements.HORIZONTAL_END, Alignments.TOP, composer, 6)
            val topKeyHash = composer.compoundKeyHash
            val topLocals = composer.currentLocalMap()
            val topModifier = Modifiers.materialize(composer, topBar)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, topPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, topLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != topKeyHash) {
                com.mbridge.msdk.activity.a_2.p(topKeyHash, composer, topKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, topModifier, setModifier)
            Widgets.image(Painters.painter(if (selected) 2131165521 else 2131165518, composer, 0), null,
                androidx.compose.foundation.layout.a_2.g(companion, 6f), null, null, 0.0f, null, composer, 440, 120)
            composer.endGroup(true)
            Spacers.spacer(composer, ColumnScopeImpl.weight(columnScope, companion, 1.0f))
            val bottomBar = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), gradients.second as BrushValue), 10f)
            val bottomPolicy = RowPolicies.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composer, 54)
            val bottomKeyHash = composer.compoundKeyHash
            val bottomLocals = composer.currentLocalMap()
            val bottomModifier = Modifiers.materialize(composer, bottomBar)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, bottomPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, bottomLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                com.mbridge.msdk.activity.a_2.p(bottomKeyHash, composer, bottomKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, bottomModifier, setModifier)
            val infoPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0)
            val infoKeyHash = composer.compoundKeyHash
            val infoLocals = composer.currentLocalMap()
            val infoModifier = Modifiers.materialize(composer, companion)
            if (!validApplier) {
                Effects.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNodeValue(composer, infoPolicy, setMeasurePolicy)
            Effects.setNodeValue(composer, infoLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                com.mbridge.msdk.activity.a_2.p(infoKeyHash, composer, infoKeyHash, setCompositeKey)
            }
            Effects.setNodeValue(composer, infoModifier, setModifier)
            val dimensions = Strings.formatted(2131886486, arrayOf<Any?>(data.width, data.height), composer)
            val textColor = AppColors.LIGHT
            val smallStyle = AppTypography.SMALL
            Texts.text(dimensions, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
            Texts.text(data.sizeWithUnit, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
            composer.endGroup(true)
            Texts.text(data.format, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.EMPHASIS, composer, 0, 0, 65530)
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ThumbnailRestarter(resolvedModifier, data, selected, onToggle, changed, 0)
        }
    }
}
