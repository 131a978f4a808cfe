/*
 * Builds two image-picker views by driving a UiComposer by hand. One is a tab row above either an
 * empty state or an image grid with an optional native ad. The other is a cropped image card with
 * shaded top and bottom bars. Each function opens a restart group, then emits each layout node in
 * the same order: measure policy, local map, composite key, modifier. It closes every node it
 * opened in reverse order and at the end installs a restarter that holds its arguments. The
 * changed word has three bits per argument, and each function adds fresh comparison results to it,
 * either to decide a skip or to pass flags on to child calls.
 */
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
 * Image-picker parts the picker itself does not use (image list with native ad, full image card).
 * Moved verbatim from AlbumPickerParts (before that app/ui2/UiHelpers.kt). Not in the build: they
 * need app classes nobody has written (Components.tab/emptyState/imagePreview, ImageGrid.show,
 * AppLocals.GRADIENTS, restarters) besides the lowered library calls.
 */
object AlbumPickerExtras {
    /**
     * Renders a full-size column. It holds a padded row with one tab, then either the empty state
     * when images is empty, or a spacer and the image grid. There is no skip test, so the body
     * runs on every recomposition; dirty only feeds the flag words handed to the child calls.
     */
    @JvmStatic
    fun RenderImageItems(modifier: Modifier, images: List<*>, onImageClick: (Any?) -> Unit, onAdd: () -> Unit, hideAd: Boolean, ad: NativeAd?,
                         composer: UiComposer, changed: Int) {
        composer.startRestartGroup(228337279)
        // changed or 6 fills both flag bits of the modifier slot (bits 1 and 2), so that argument
        // is never compared. onImageClick, onAdd and hideAd each add an unchanged or changed bit
        // in later slots; for example, an unchanged onAdd adds 1024 and a new onAdd instance adds
        // 2048.
        var dirty = changed or 6
        // The comparison runs only when the caller left this slot's three bits at zero; a caller
        // that already knows the state passes it in changed, and no comparison is made.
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
        // The tab selection is remembered in this replace group. On the first composition the slot
        // holds the empty sentinel, so a structural-equality state starting at MediaTab.Image is
        // stored; later passes get the same state object back.
        var tabValue = composer.rememberedValue()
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
        // The node setters used below need a NodeApplier; any other applier is reported through
        // Effects.invalidApplier before a node is started. The check is made once and reused for
        // every node in this function.
        val validApplier = composer.applier is NodeApplier
        if (!validApplier) {
            Effects.invalidApplier()
        }
        // Opens the column node: a new node is created while inserting, otherwise the existing one
        // is reused. The setters that follow apply to this node, so they must come after
        // createNode or useNode and before the node's group is closed.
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
        // The composite key is written only on insert or when the remembered hash differs from the
        // current compoundKeyHash, so a node at an unchanged position writes nothing.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            com.mbridge.msdk.activity.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKey)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        Effects.setNodeValue(composer, columnModifier, setModifier)
        // 16 is used both as the row's padding and as the height of the spacer above the grid.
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
        // The tab label is the current tab's name, and the tab shows as selected while the state
        // equals MediaTab.Image, which is its starting value.
        Components.tab(null, (tabState.value as MediaTab).name, tabState.value as MediaTab == MediaTab.Image, null, composer, 0, 9)
        // Closes the row node; the column stays open until the final endGroup(true).
        composer.endGroup(true)
        // The two branches use different replace-group keys, so switching between an empty and a
        // non-empty list swaps one subtree for the other instead of matching their slots.
        if (images.isEmpty()) {
            composer.startReplaceGroup(712752280)
            Components.emptyState(null, Strings.string(2131886431, composer), AppColors.EMPTY_ICON, AppColors.TEXT_MAIN, onAdd, composer,
                dirty shl 3 and 0xe000 or 0xd80)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(713033574)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, padding))
            // dirty and 0x380 keeps onImageClick's slot, which is also the third argument here, so
            // the grid learns whether the click handler changed; 0x8040 sets the top bit of the
            // second and fifth slots. The grid is told to hide the ad when hideAd or the premium
            // check is true.
            ImageGrid.show(null, images, onImageClick, hideAd || PremiumState.isPremium(), ad, composer, dirty and 0x380 or 0x8040)
            composer.endGroup(false)
        }
        // Closes the column node opened at the top, which is the last node still open.
        composer.endGroup(true)
        // endRestartGroup can return null, and then no restarter is installed; otherwise the scope
        // gets an ImageListRestarter built from the arguments, with Modifier itself in the
        // modifier position.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ImageListRestarter(companion, images, onImageClick, onAdd, hideAd, ad, changed)
        }
    }

    /**
     * Renders a clickable image card at a fixed aspect ratio. The cropped image fills a box, and
     * over it a column holds two bars: a top bar on the first gradient with a tinted icon, and a
     * bottom bar on the second gradient, pushed down by a weighted spacer, with dimensions and
     * size on the left and the format on the right.
     */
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
        // 0x180 fills the two lower bits of the ratio's slot (bits 7-9), so the ratio is never
        // compared and always adds 128 under the skip mask.
        val withData = (if ((changed and 0x70) == 0) dirty or (if (composer.changed(data)) 32 else 16) else dirty) or 0x180
        // The mask keeps the force bit and each slot's unchanged bit, so 1170 = 2 + 16 + 128 +
        // 1024 means modifier, data and onClick are unchanged and the force bit is clear. A new
        // data object puts 32 in place of 16, the masked value becomes 1154, and the card is drawn
        // again.
        if (((if ((changed and 0x1c00) == 0) withData or (if (composer.changedInstance(onClick)) 2048 else 1024) else withData) and 0x16db) == 1170
            && composer.shouldSkip()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // With the force bit set and defaults still valid, the defaults block is skipped and
            // ratio keeps the passed value. On every other pass ratio is set to 1.32f.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            } else {
                ratio = 1.32f
            }
            composer.endDefaults()
            // The local is read as a pair of brushes: the first paints the top bar and the second
            // the bottom bar.
            val gradients = composer.consume(AppLocals.GRADIENTS) as Pair<*, *>
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            // Clicks go through an ItemClick that holds onClick and data.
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
            // The image is emitted first, so the column that follows in the same top-start box
            // draws over it.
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
            // The top bar spans the full width on the first brush, and barPadding insets its
            // content on every side.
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
            // From API 29 the tint filter comes from BlendModeFilters. Below that, a
            // PorterDuffColorFilter is built from the tint's ARGB int and the PorterDuff mode
            // mapped from the same mode number, so both paths use one tint and one mode.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = BlendModeFilters.INSTANCE.create(tint, 5)
            } else {
                val argb = GraphicsUtils.toArgb(tint)
                val mode = GraphicsUtils.toPorterDuffMode(5)
                filter = PorterDuffColorFilter(argb, mode)
            }
            // TintFilter carries the tint, the mode number and the filter just built.
            Widgets.image(painter, null, null, null, null, 0.0f, TintFilter(tint, 5, filter), composer, 56, 60)
            // Closes the top bar row.
            composer.endGroup(true)
            // The weighted spacer takes all the height the two bars leave free, which pins the
            // bottom bar to the bottom of the card.
            Spacers.spacer(composer, ColumnScopeImpl.weight(columnScope, companion, 1.0f))
            val bottomBar = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.b(companion, 1.0f), gradients.second as BrushValue), barPadding)
            // SPACE_BETWEEN puts the info column at the start of the bar and the format text at
            // its end.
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
            // The dimensions text is a formatted string resource filled with width, then height.
            val dimensions = Strings.formatted(2131886486, arrayOf<Any?>(data.width, data.height), composer)
            val smallStyle = AppTypography.SMALL
            Texts.text(dimensions, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
            Texts.text(data.sizeWithUnit, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, composer, 0, 0, 65530)
            // Closes the info column; the format text that follows is the bottom row's second
            // child.
            composer.endGroup(true)
            Texts.text(data.format, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.EMPHASIS, composer, 0, 0, 65530)
            // These three closes end the bottom row, the overlay column and the box, in reverse
            // order of opening.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter gets ratio as it stands after the defaults step, so a later restart
            // passes 1.32f unless the defaults were skipped.
            scope.updateBlock = ImageFullRestarter(modifier, data, ratio, onClick, changed)
        }
    }
}
