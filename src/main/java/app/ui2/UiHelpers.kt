package app.ui2

import albums.AlbumViewModel
import addialog.NativeAdDialogContent
import addialog.NativeAdDialogRestarter
import app.ads2.AdManager
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import animation.CompositionResult
import animation.CompositionSpec
import animation.LoadCompositionTask
import animation.LoadFontsTask
import animation.LoadImagesTask
import animation.RetryCallback
import animation.TaskResumer
import animationcore.AnimationComposition
import animationcore.CompositionFactory
import animationcore.CompositionTask
import animspec.AnimSpecs
import appaccess.AppInstance
import back.BackCallback
import back.DispatcherOwners
import back.EnableCallbackTask
import backhandling.BackCallbackRegistration
import backhandling.BackHandlerRestarter
import base.CornerBase
import app.billing.BillingManager
import cards.AlbumDetailRestarter
import cards.GridItems
import cards.InfoCardRestarter
import cards.ItemClick
import cards.NextAction
import cards.SelectionBarContent
import collect.FlagIterator
import collect.ImmutableFlagSet
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.Album
import com.misalio.imageconverter.data.dto.ImageData
import common.ComposeUtils
import common.ContextUtils
import compat.ViewElevation
import components.Components
import composeutil.GroupHelpers
import di.AppComponent
import dialogs.ClearFlag
import dialogs.ContextAction
import dialogs.NavControllerAction
import drawables.DrawableTints
import drawing.FillStyle
import entrypoints.Component
import entrypoints.ComponentHolder
import files.PathSource
import fixes.FragmentFixEntryPoint
import font.FontFamilyRef
import font.FontSlant
import font.FontSynthesisFlag
import font.FontWeightValue
import gallery.ImageListRestarter
import geometry.CornerRadii
import geometry.Offsets
import geometry.RoundedRect
import graphics.BlendModeFilters
import graphics.BrushValue
import graphics.CapturedAction
import graphics.GraphicsUtils
import graphics.ShadowValue
import graphics.TintFilter
import grid.ImageGrid
import gridcells.FixedColumns
import jsoncodec.JsonDecoding
import jsoncodec.JsonEncoding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lambdas.ComposableLambdas
import launcher.ResultLaunchers
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.InsetsHolder
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import layout.WindowInsetsValue
import lazylayout.LazyGrids
import locale.LocaleLists
import main.MainScreenRestarter
import main.ThumbnailRestarter
import main.ToggleSelection
import material.SaveLambda
import material.Scaffolds
import material.Texts
import measure.ContentScales
import model.MediaTab
import navblocks.NavOptionsBlock
import navigation.AppNavController
import node.NodeSetters
import paths.FileSystemRef
import paths.PathRef
import prefs.MigrationDefaults
import prefs.PreferenceStoreDelegate
import prefsfix.CorruptionHandler
import premium.PremiumState
import preview.ImageFullRestarter
import rating.RatingStars
import res.Painters
import res.Strings
import routes.Route
import runtime.Effects
import runtime.Markers
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.NodeApplier
import runtime.ScopeHolder
import runtime.Slots
import runtime.UiComposer
import screens.DialogConfirm
import screens.DialogDismiss
import screens.MainScaffoldContent
import app.album.PermissionResultHandler
import screens.StateToggle
import selection.AlbumImagesTask
import selection.MainViewModel
import selection.PermissionCheckTask
import selection.PremiumWatchTask
import selection.SelectedBarRestarter
import serial.ValueSerializer
import serialcodec.DecoderBase
import serialcodec.EncoderBase
import serialimpl.MapSerializerImpl
import serialimpl.NullableWrapper
import serialimpl.StringSerializerImpl
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundedCorner
import shapes.Corners
import state.SaverImpl
import stats.CountRowRestarter
import style.BaselineShiftValue
import style.Decoration
import style.GeometricTransform
import style.HyphenModes
import style.Indent
import style.LineBreaks
import style.Motion
import style.TextAligns
import style.TextDirections
import style.UnspecifiedForeground
import support.Extensions
import text.ParagraphDefaults
import text.ParagraphStyleData
import text.SpanDefaults
import text.SpanStyleData
import text.StyledTextBuilder
import text.TypeStyle
import theme.AppColors
import theme.AppFonts
import theme.AppLocals
import theme.AppTypography
import transitions.Transitions
import tree.TreeNode
import ui.Alignments
import ui.Modifiers
import unit.Direction
import app.platform.AppUtils
import widgets.Widgets
import window.DialogConfig
import java.util.Locale

abstract class UiHelpers {
    abstract fun onTypefaceChanged(p0: Typeface, p1: Boolean)

    abstract fun accepts(p0: TreeNode): Boolean

    abstract fun onStyleChanged(p0: Int)

    abstract fun resolveValue(p0: TreeNode): Any?

    companion object {
        @JvmStatic
        fun isUniformRadius(rect: RoundedRect): Boolean {
            // True only if every corner has x equal to y and all of them equal top-left x,
            // compared as exact floats. All four at (8, 8) gives true. A top-left of (8, 4)
            // returns false at once.
            val radius = rect.topLeftRadius
            if (CornerRadii.x(radius) == CornerRadii.y(radius)) {
                val topRight = rect.topRightRadius
                if (CornerRadii.x(radius) == CornerRadii.x(topRight) && CornerRadii.x(radius) == CornerRadii.y(topRight)) {
                    val bottomRight = rect.bottomRightRadius
                    if (CornerRadii.x(radius) == CornerRadii.x(bottomRight) && CornerRadii.x(radius) == CornerRadii.y(bottomRight)) {
                        val bottomLeft = rect.bottomLeftRadius
                        if (CornerRadii.x(radius) == CornerRadii.x(bottomLeft) && CornerRadii.x(radius) == CornerRadii.y(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // Packs the first value into the high 32 bits and the second into the low 32 bits.
        @JvmStatic
        fun packTwoInts(first: Int, second: Int): Long = second.toLong() and 0xFFFFFFFFL or (first.toLong() shl 32)

        @JvmStatic
        fun packOffset(offset: Long): Long {
            val roundedX = Math.round(Offsets.x(offset))
            // The low half is masked so a negative y does not sign-extend over x. For example,
            // offset (1.6, -2.4) rounds to x = 2 and y = -2, giving 0x00000002_FFFFFFFE. Without
            // the mask, the result would be all ones.
            return Math.round(Offsets.y(offset)).toLong() and 0xFFFFFFFFL or (roundedX.toLong() shl 32)
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun rememberWindowInsets(composer: UiComposer): WindowInsetsValue {
            val view = composer.consume(LocalView) as View
            val holders = InsetsHolder.holders
            val holder: InsetsHolder
            // One InsetsHolder is kept per View in a shared map. The lock stops two callers from
            // creating two holders for the same view.
            synchronized(holders) {
                var existing = holders.get(view)
                if (existing == null) {
                    existing = InsetsHolder(view)
                    holders.put(view, existing)
                }
                holder = existing as InsetsHolder
            }
            // The effect is rebuilt only when the holder or view instance changes. The disposable
            // effect is keyed on the holder, so a new holder disposes the old effect first.
            val invalid = composer.changedInstance(holder) or composer.changedInstance(view)
            var effect = composer.rememberedValue()
            if (invalid || effect === Slots.EMPTY) {
                effect = CapturedAction(21, holder, view)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(holder, effect as (Any?) -> Any?, composer)
            return holder.insets
        }

        @JvmStatic
        fun wrapWithState(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): SaverImpl {
            val saveLambda = SaveLambda(save, 3)
            return SaverImpl(21, saveLambda, restore)
        }

        @JvmStatic
        fun isFragmentFixEnabled(context: Context): Boolean {
            findComponent(ContextUtils.applicationOf(context.applicationContext), FragmentFixEntryPoint::class.java) as FragmentFixEntryPoint as AppComponent
            val flags = ImmutableFlagSet.EMPTY
            AppUtils.checkState(flags.count <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return (flags.iterator() as FlagIterator).next() as Boolean
        }

        @JvmStatic
        fun updateScrollOffset(view: View, drawable: ElevatedShapeDrawable) {
            val overlay = drawable.state.overlayProvider
            if (overlay != null && overlay.enabled) {
                var elevation = 0f
                var parent = view.parent
                // Elevation is the sum over every View ancestor up to the first non-View parent. A
                // view with no View parent sums to 0.
                while (parent is View) {
                    elevation += ViewElevation.elevationOf(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                // updateElevation runs only when the summed value actually changed, and only when
                // an enabled overlay provider exists.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        @JvmStatic
        fun ensureTrailingSlash(path: String?): String? {
            // Null or blank input gives null. Otherwise a single slash is appended only when
            // missing: "a/b" becomes "a/b/", while "a/b/" is returned unchanged.
            return if (path != null && !path.isBlank()) if (path.length <= 0 || !path[path.lastIndex].equals('/', false)) path + "/" else path else null
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, tint: Int) {
            DrawableTints.setTint(drawable, tint)
        }

        @JvmStatic
        fun findParentBounds(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun rememberLottieFont(spec: CompositionSpec, composer: UiComposer): CompositionResult {
            // Every replaceable group opened here is closed by a matching endGroup(false). The
            // outermost one is closed just before the return.
            composer.startReplaceableGroup(-1248473602)
            val retry = RetryCallback(3, null, 0)
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceableGroup(1388713922)
            val specChanged = composer.changed(spec)
            var resultValue = composer.rememberedValue()
            val empty = Slots.EMPTY
            // The result state is recreated when the spec changes, so a new spec starts from an
            // empty CompositionResult rather than showing the old one.
            if (specChanged || resultValue === empty) {
                resultValue = Effects.mutableStateOf(CompositionResult(), Markers.STRUCTURAL)
                composer.updateRememberedValue(resultValue)
            }
            val resultState = resultValue as MutableValue
            composer.endGroup(false)
            composer.startReplaceableGroup(1388714213)
            val taskChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
            var taskValue = composer.rememberedValue()
            if (taskChanged || taskValue === empty) {
                taskValue = loadLottieComposition(context, spec, "__LottieInternalDefaultCacheKey__")
                composer.updateRememberedValue(taskValue)
            }
            composer.endGroup(false)
            // Loading runs in an effect keyed on spec and the cache key. It reads fonts from
            // "fonts/" with ".ttf" and writes into resultState. Until it finishes, callers see the
            // empty result.
            Effects.launchedEffect2(spec, "__LottieInternalDefaultCacheKey__",
                LoadCompositionTask(retry, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", resultState, null), composer)
            // This read of the state ties the caller's recomposition to the load finishing.
            val value = resultState.value as CompositionResult
            composer.endGroup(false)
            return value
        }

        @JvmStatic
        fun createPresenter(family: Int): CornerBase {
            // Only family 1 yields a cut corner. Every other value, including 0 and unknown ones,
            // yields a rounded corner.
            return when (family) {
                0 -> RoundedCorner(0)
                1 -> CutCorner()
                else -> RoundedCorner(0)
            }
        }

        @JvmStatic
        fun loadLottieComposition(context: Context, spec: CompositionSpec, cacheKey: String?): CompositionTask {
            // The default key is a sentinel. With it, a real cache key is derived from the context
            // and resId. Any other value, including null, is passed through unchanged as the cache
            // key.
            return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                val resId = spec.resId
                CompositionFactory.fromRawRes(context, resId, CompositionFactory.rawResCacheKey(context, resId))
            } else {
                CompositionFactory.fromRawRes(context, spec.resId, cacheKey)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun loadFontFamily(context: Context, spec: CompositionSpec, imageAssetsFolder: String?, fontAssetsFolder: String?,
                                   fontFileExtension: String?, cacheKey: String?): AnimationComposition {
            val task = loadLottieComposition(context, spec, cacheKey)
            // Waits for the task to deliver either a composition or a failure.
            val composition = suspendCancellableCoroutine<Any?> { continuation ->
                task.addListener(TaskResumer(continuation, 0))
                // The success and failure listeners both resume the same continuation.
                // TaskResumer's second argument tells them apart.
                task.addFailureListener(TaskResumer(continuation, 1))
            } as AnimationComposition
            // Images and fonts load on Dispatchers.IO, each only when the composition lists some.
            // An empty list skips that step entirely.
            if (!composition.images.isEmpty()) {
                withContext(Dispatchers.IO, LoadImagesTask(composition, context, imageAssetsFolder, null) as suspend CoroutineScope.() -> Any?)
            }
            if (!composition.fonts.isEmpty()) {
                withContext(Dispatchers.IO, LoadFontsTask(composition, context, fontAssetsFolder, fontFileExtension, null) as suspend CoroutineScope.() -> Any?)
            }
            return composition
        }

        @JvmStatic
        fun resolveTextStyle(style: TypeStyle, direction: Direction): TypeStyle {
            val spanStyle = style.spanStyle
            val foreground = spanStyle.textForeground
            // Unspecified fields are replaced by fixed defaults, so the returned style has no
            // unspecified span values. A null fontStyle becomes 0, a null fontSynthesis becomes 1,
            // and a null feature string becomes empty.
            val resolvedForeground = if (foreground.equals(UnspecifiedForeground.INSTANCE)) SpanDefaults.DEFAULT_FOREGROUND else foreground
            val fontSize = spanStyle.fontSize
            val resolvedFontSize = if (Extensions.isUnspecified(fontSize)) SpanDefaults.DEFAULT_FONT_SIZE else fontSize
            val fontWeight = spanStyle.fontWeight ?: FontWeightValue.DEFAULT
            val fontStyle = FontSlant(spanStyle.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesisFlag(spanStyle.fontSynthesis?.value ?: 1)
            val fontFamily = spanStyle.fontFamily ?: FontFamilyRef.DEFAULT
            val featureSettings = spanStyle.fontFeatureSettings ?: ""
            var letterSpacing = spanStyle.letterSpacing
            if (Extensions.isUnspecified(letterSpacing)) {
                letterSpacing = SpanDefaults.DEFAULT_LETTER_SPACING
            }
            val baselineShift = BaselineShiftValue(spanStyle.baselineShift?.multiplier ?: 0.0f)
            val transform = spanStyle.textGeometricTransform ?: GeometricTransform.NONE
            var localeList = spanStyle.localeList
            // A null locale list takes the current one at call time, so the result depends on the
            // device locale when it is resolved.
            if (localeList == null) {
                localeList = LocaleLists.CURRENT.current()
            }
            val background = spanStyle.background
            // A background of 16L is treated as unset and replaced by the default background.
            val resolvedBackground = if (background == 16L) SpanDefaults.DEFAULT_BACKGROUND else background
            val decoration = spanStyle.textDecoration ?: Decoration.NONE
            val shadow = spanStyle.shadow ?: ShadowValue.NONE
            val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE
            val resolvedSpan = SpanStyleData(resolvedForeground, resolvedFontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                featureSettings, letterSpacing, baselineShift, transform, localeList, resolvedBackground, decoration, shadow,
                spanStyle.platformStyle, drawStyle)
            val paragraph = style.paragraphStyle
            // An Int.MIN_VALUE alignment becomes 5. Every other value is kept.
            val textAlign = if (TextAligns.equal(paragraph.textAlign, Int.MIN_VALUE)) 5 else paragraph.textAlign
            val textDirection = paragraph.textDirection
            // Direction values 3 and Int.MIN_VALUE are resolved from the layout direction's
            // ordinal: 0 gives 4 or 1, and 1 gives 5 or 2. Any other ordinal throws
            // NoWhenBranchMatchedException.
            val resolvedDirection = if (TextDirections.equal(textDirection, 3)) {
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (TextDirections.equal(textDirection, Int.MIN_VALUE)) {
                when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                textDirection
            }
            val lineHeight = paragraph.lineHeight
            val resolvedLineHeight = if (Extensions.isUnspecified(lineHeight)) ParagraphDefaults.DEFAULT_LINE_HEIGHT else lineHeight
            val indent = paragraph.textIndent ?: Indent.NONE
            val lineBreak = paragraph.lineBreak
            // A line break of 0 becomes SIMPLE, and an Int.MIN_VALUE hyphens value becomes 1.
            val resolvedLineBreak = if (lineBreak == 0) LineBreaks.SIMPLE else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (HyphenModes.equal(hyphens, Int.MIN_VALUE)) 1 else hyphens
            val motion = paragraph.textMotion ?: Motion.STATIC
            val resolvedParagraph = ParagraphStyleData(textAlign, resolvedDirection, resolvedLineHeight, indent,
                paragraph.platformStyle, paragraph.lineHeightStyle, resolvedLineBreak, resolvedHyphens, motion)
            return TypeStyle(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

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
        @Suppress("UNCHECKED_CAST")
        fun RenderBackPressHandler(enabled: Boolean, onBack: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-642000585)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The mask 0x13 keeps bit 0 and the low bits of the enabled and onBack slots. 18 = 2 +
            // 16 means both are unchanged, so only then may the handler be skipped.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.shouldSkip()) {
                composer.skipToGroupEnd()
            } else {
                val currentOnBack = Effects.rememberUpdatedState(onBack, composer)
                composer.startReplaceableGroup(-723524056)
                composer.startReplaceableGroup(-3687241)
                val scopeValue = composer.rememberedValue()
                val empty = Slots.EMPTY
                val holder = if (scopeValue === empty) com.mbridge.msdk.activity.a_2.f(Effects.createScopeContext(composer), composer) else scopeValue
                composer.endGroup(false)
                val coroutineScope = (holder as ScopeHolder).scope
                composer.endGroup(false)
                composer.startReplaceableGroup(-1071578902)
                var callbackValue = composer.rememberedValue()
                // The callback is built once, with the first enabled value. Later changes of
                // enabled reach it only through the EnableCallbackTask effect below.
                if (callbackValue === empty) {
                    val handler = currentOnBack.value as (Any?, Any?) -> Any?
                    val created = BackCallback(enabled)
                    callbackValue = created
                    created.scope = coroutineScope
                    created.onBack = handler
                    composer.updateRememberedValue(callbackValue)
                }
                val callback = callbackValue as BackCallback
                composer.endGroup(false)
                val latest = currentOnBack.value as (Any?, Any?) -> Any?
                composer.startReplaceableGroup(-1071578713)
                val handlerChanged = composer.changed(latest) or composer.changed(coroutineScope)
                val marker = composer.rememberedValue()
                // The latest onBack and the scope are copied into the existing callback rather
                // than replacing it. This keeps the dispatcher registration intact while the
                // handler changes.
                if (handlerChanged || marker === empty) {
                    callback.onBack = currentOnBack.value as (Any?, Any?) -> Any?
                    callback.scope = coroutineScope
                    composer.updateRememberedValue(Unit)
                }
                composer.endGroup(false)
                val enabledKey: Boolean = enabled
                composer.startReplaceableGroup(-1071578541)
                // A new enable task is made when the callback or enabled changes. The launched
                // effect keyed on enabled then applies the new value.
                val enableChanged = composer.changed(callback) or composer.changedBoolean(enabled)
                var enableTask = composer.rememberedValue()
                if (enableChanged || enableTask === empty) {
                    enableTask = EnableCallbackTask(callback, enabled, null)
                    composer.updateRememberedValue(enableTask)
                }
                val enableEffect = enableTask as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchedEffect(composer, enabledKey, enableEffect)
                // This throws when the composition has no OnBackPressedDispatcherOwner, so the
                // handler must sit under an activity or host that provides one.
                val owner = DispatcherOwners.current(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = owner.dispatcher()
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                composer.startReplaceableGroup(-1071578150)
                val registrationChanged = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(callback)
                var registration = composer.rememberedValue()
                // The registration is rebuilt when the dispatcher, lifecycle owner or callback
                // changes. The disposable effect keyed on owner and dispatcher then removes the
                // old registration and adds the new one.
                if (registrationChanged || registration === empty) {
                    registration = BackCallbackRegistration(dispatcher, lifecycleOwner, callback, 12)
                    composer.updateRememberedValue(registration)
                }
                val registrationEffect = registration as (Any?) -> Any?
                composer.endGroup(false)
                Effects.disposableEffect2(lifecycleOwner, dispatcher, registrationEffect, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BackHandlerRestarter(enabled, onBack, changed)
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
                    MainScaffoldContent(navState, secondNavState, albumState, imagesRef, premiumState, navController, coroutineScope, permissionState,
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
                    DialogDismiss(activity, rewardDialogState, 1), DialogConfirm(activity, rewardDialogState, adManager, freeCountState, 1), composer,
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
        fun RenderImageInfo(modifier: Modifier, title: String, count: Int, subtitle: String, detail: String, stars: Int, composer: UiComposer,
                            changed: Int, defaults: Int) {
            var starCount = stars
            composer.startRestartGroup(-113747254)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(detail)) 16384 else 8192)
            }
            // Defaults bit 0x20 marks stars as omitted. Its slot is then set to 0x30000 and never
            // compared. The value becomes 5 at the start of the body.
            val defaultStars = defaults and 0x20
            if (defaultStars != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(starCount)) 131072 else 65536)
            }
            // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, i.e. all six slots "unchanged" under the
            // 0x5b6db mask. Only then may the body be skipped.
            if ((0x5b6db and dirty) == 74898 && composer.shouldSkip()) {
                composer.skipToGroupEnd()
            } else {
                starCount = if (defaultStars != 0) 5 else starCount
                val padding = 16f
                val paddedColumn = androidx.compose.foundation.layout.a_2.i(modifier, padding, 0.0f, 2)
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_TOP, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Modifiers.materialize(composer, paddedColumn)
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
                val titleStyle = AppTypography.TITLE
                val textColor = AppColors.TEXT_MAIN
                // dirty shr 3 and 0xe hands title's slot to the text call's first slot. 0x180
                // fills its third slot with a fixed pattern.
                Texts.text(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    dirty shr 3 and 0xe or 0x180, 1572864, 65530)
                val companion = Modifier
                val gap = 8f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, gap))
                val cardModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(companion, 1.0f), AppColors.LIGHT, Corners.rounded(padding)),
                    0.0f, 12f, 0.0f, gap, 5)
                val cardPolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL_CENTER, centerHorizontally, composer, 54)
                val cardKeyHash = composer.compoundKeyHash
                val cardLocals = composer.currentLocalMap()
                val cardMaterialized = Modifiers.materialize(composer, cardModifier)
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(composer, cardPolicy, setMeasurePolicy)
                Effects.setNodeValue(composer, cardLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(cardKeyHash, composer, cardKeyHash, setCompositeKey)
                }
                Effects.setNodeValue(composer, cardMaterialized, setModifier)
                composer.startReplaceGroup(1329450081)
                val builder = StyledTextBuilder()
                val countSize = Extensions.sp(16)
                val font = AppFonts.MAIN
                val weight = FontWeightValue.STRONG
                val styleIndex = builder.pushStyle(SpanStyleData(0L, countSize, weight, null, null, font, null, 0L, null, null, null, 0L, null, null, 65497))
                // The style is popped in finally, so a throwing append cannot leave the builder
                // with an unbalanced style stack.
                try {
                    builder.append(count.toString())
                } finally {
                    builder.pop(styleIndex)
                }
                // Counts above 1 pick the first string resource. Counts of 1, 0 or below pick the
                // second.
                builder.append(Strings.string(if (count > 1) 2131886425 else 2131886423, composer))
                val countText = builder.build()
                composer.endGroup(false)
                Texts.annotatedText(countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, AppTypography.LABEL,
                    composer, 0, 12582912, 131070)
                val bodyStyle = AppTypography.BODY
                // dirty shr 9 brings subtitle's slot (bits 10-12) down to bits 1-3. The same
                // shifted value also moves the stars slot (bits 16-18) to bits 7-9 for the rating
                // call below.
                val shifted = dirty shr 9
                Texts.text(subtitle, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    shifted and 0xe or 0x180, 1572864, 65530)
                val captionStyle = AppTypography.CAPTION
                Texts.text(detail, null, AppColors.TEXT_SECONDARY, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
                    dirty shr 12 and 0xe or 0x180, 1572864, 65530)
                composer.endGroup(true)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, gap))
                // shifted and 0x380 is the stars slot, now in the third-argument position where
                // starCount is passed.
                RatingStars.show(null, 0, starCount, composer, shifted and 0x380)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = InfoCardRestarter(modifier, title, count, subtitle, detail, starCount, changed, defaults)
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

        @JvmStatic
        fun RenderNativeAd(modifier: Modifier, title: String, onDismiss: () -> Unit, onAction: () -> Unit, hidden: Boolean, ad: NativeAd?,
                           composer: UiComposer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1043133759)
            var dirty = changed or 6
            var resolvedTitle: String
            if ((changed and 0x70) == 0) {
                val titleBits: Int
                // Defaults bit 2 marks the title as omitted. Its slot then counts as unchanged,
                // and the real text is filled in from a string resource during the defaults pass.
                if ((defaults and 2) == 0) {
                    resolvedTitle = title
                    titleBits = if (composer.changed(title)) 32 else 16
                } else {
                    resolvedTitle = title
                    titleBits = 16
                }
                dirty = dirty or titleBits
            } else {
                resolvedTitle = title
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(hidden)) 16384 else 8192)
            }
            composer.startDefaults()
            val resolvedModifier: Modifier
            // On a restart with valid defaults, the passed modifier and title are kept. The title
            // slot is cleared so it is not treated as compared.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                resolvedModifier = modifier
            } else {
                val companion = Modifier
                if ((defaults and 2) != 0) {
                    resolvedTitle = Strings.string(2131886365, composer)
                    dirty = dirty and 0x70.inv()
                }
                resolvedModifier = companion
            }
            composer.endDefaults()
            // dirty shr 6 and 0xe moves onDismiss's slot (bits 7-9) to the dialog's first slot,
            // where onDismiss is passed.
            Widgets.dialog(onDismiss, DialogConfig(3),
                ComposableLambdas.create(650733784, NativeAdDialogContent(resolvedModifier, resolvedTitle, hidden, ad, onDismiss, onAction), composer),
                composer, dirty shr 6 and 0xe or 0x1b0, 0)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NativeAdDialogRestarter(resolvedModifier, resolvedTitle, onDismiss, onAction, hidden, ad, changed, defaults)
            }
        }

        @JvmStatic
        fun RenderTwoLineText(modifier: Modifier, count: Int, sourceLabel: String, targetLabel: String, sourceValue: String, targetValue: String,
                              composer: UiComposer, changed: Int) {
            composer.startRestartGroup(976463529)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(sourceLabel)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(targetLabel)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(sourceValue)) 16384 else 8192)
            }
            val allDirty = if ((0x70000 and changed) == 0) dirty or (if (composer.changed(targetValue)) 131072 else 65536) else dirty
            // 74898 under the 0x5b6db mask means all six slots are "unchanged". Only then may the
            // body be skipped.
            if ((allDirty and 0x5b6db) == 74898 && composer.shouldSkip()) {
                composer.skipToGroupEnd()
            } else {
                val cardModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), AppColors.LIGHT,
                    Corners.roundedPercent(16))
                val rowHeight = 20f
                // rowHeight (20) serves twice: as this horizontal padding and as the height of
                // both dividers. Changing it moves both.
                val paddedCard = androidx.compose.foundation.layout.a_2.h(cardModifier, rowHeight, 8f)
                val spaceBetween = Arrangements.SPACE_BETWEEN
                val centerVertically = Alignments.CENTER_VERTICALLY
                val cardPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
                val cardKeyHash = composer.compoundKeyHash
                val cardLocals = composer.currentLocalMap()
                val cardMaterialized = Modifiers.materialize(composer, paddedCard)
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
                Effects.setNodeValue(composer, cardPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                Effects.setNodeValue(composer, cardLocals, setLocalMap)
                val setCompositeKey = NodeSetters.SET_COMPOSITE_KEY
                if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(cardKeyHash, composer, cardKeyHash, setCompositeKey)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                Effects.setNodeValue(composer, cardMaterialized, setModifier)
                val companion = Modifier
                val start = Arrangements.HORIZONTAL_START
                val countPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val countKeyHash = composer.compoundKeyHash
                val countLocals = composer.currentLocalMap()
                val countModifier = Modifiers.materialize(composer, companion)
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(composer, countPolicy, setMeasurePolicy)
                Effects.setNodeValue(composer, countLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != countKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(countKeyHash, composer, countKeyHash, setCompositeKey)
                }
                Effects.setNodeValue(composer, countModifier, setModifier)
                // The count is shown as plain text, and the word next to it follows the same
                // above-1 rule as the info card.
                val countText = count.toString()
                val titleStyle = AppTypography.TITLE
                val textColor = AppColors.TEXT_MAIN
                Texts.text(countText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864,
                    65530)
                Texts.text(Strings.string(if (count > 1) 2131886425 else 2131886423, composer), null, textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, AppTypography.LABEL, composer, 384, 1572864, 65530)
                composer.endGroup(true)
                val dividerWidth = 0.33f
                val divider = androidx.compose.foundation.layout.c_2.i(companion, dividerWidth, rowHeight)
                val fillMaxHeight = androidx.compose.foundation.layout.c_2.b
                val dividerModifier = divider.then(fillMaxHeight)
                val dividerColor = AppColors.DIVIDER
                val rectangle = GraphicsUtils.RECTANGLE
                Boxes.box(androidx.compose.foundation.a_2.b(dividerModifier, dividerColor, rectangle), composer, 6)
                val sourcePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val sourceKeyHash = composer.compoundKeyHash
                val sourceLocals = composer.currentLocalMap()
                val sourceModifier = Modifiers.materialize(composer, companion)
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(composer, sourcePolicy, setMeasurePolicy)
                Effects.setNodeValue(composer, sourceLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != sourceKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(sourceKeyHash, composer, sourceKeyHash, setCompositeKey)
                }
                Effects.setNodeValue(composer, sourceModifier, setModifier)
                // allDirty shr 6 and 0xe moves sourceLabel's slot (bits 7-9) into the text call's
                // first slot.
                Texts.text(sourceLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    allDirty shr 6 and 0xe or 0x180, 1572864, 65530)
                val iconGap = 4f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, iconGap))
                Widgets.image(Painters.painter(2131165469, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, iconGap))
                // shr 12 moves sourceValue's slot (bits 13-15) into the text call's first slot.
                Texts.text(sourceValue, null, AppColors.TEXT_HIGHLIGHT, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    allDirty shr 12 and 0xe or 0x180, 1572864, 65530)
                composer.endGroup(true)
                Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(companion, dividerWidth, rowHeight).then(fillMaxHeight),
                    dividerColor, rectangle), composer, 6)
                val targetPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val targetKeyHash = composer.compoundKeyHash
                val targetLocals = composer.currentLocalMap()
                val targetModifier = Modifiers.materialize(composer, companion)
                if (!validApplier) {
                    Effects.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Effects.setNodeValue(composer, targetPolicy, setMeasurePolicy)
                Effects.setNodeValue(composer, targetLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != targetKeyHash) {
                    com.mbridge.msdk.activity.a_2.p(targetKeyHash, composer, targetKeyHash, setCompositeKey)
                }
                Effects.setNodeValue(composer, targetModifier, setModifier)
                // shr 9 moves targetLabel's slot (bits 10-12) into the text call's first slot.
                Texts.text(targetLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    allDirty shr 9 and 0xe or 0x180, 1572864, 65530)
                val arrowGap = 3f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, arrowGap))
                Widgets.image(Painters.painter(2131165469, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(companion, arrowGap))
                // shr 15 moves targetValue's slot (bits 16-18) into the text call's first slot.
                Texts.text(targetValue, null, AppColors.TEXT_SECONDARY, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    allDirty shr 15 and 0xe or 0x180, 1572864, 65530)
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CountRowRestarter(modifier, count, sourceLabel, targetLabel, sourceValue, targetValue, changed, 2)
            }
        }

        @JvmStatic
        fun addRouteComposable(navController: AppNavController, route: Route, flag: Boolean) {
            val block = NavOptionsBlock(flag, navController)
            val path = route.path
            // The navigation options are built from the flag and the controller before navigating
            // to the route's path.
            AppNavController.navigate(navController, path, ComposeUtils.buildNavOptions(block), 4)
        }

        @JvmStatic
        fun createFlowSerializer(serializer: ValueSerializer): MapSerializerImpl {
            // Keys are always serialized as strings, and values use the given serializer.
            return MapSerializerImpl(StringSerializerImpl.INSTANCE, serializer, 1)
        }

        @JvmStatic
        fun showNoAdToast() {
            val application = AppInstance.get()
            val previous = CornerBase.currentToast
            // Any earlier toast is cancelled and the static reference is cleared first, so
            // repeated calls replace the message instead of queueing copies.
            if (previous != null) {
                previous.cancel()
            }
            CornerBase.currentToast = null
            // Duration 0 is Toast.LENGTH_SHORT.
            val toast = Toast.makeText(application, "There is no ads available. Please try again later", 0)
            CornerBase.currentToast = toast
            if (toast != null) {
                toast.show()
            }
        }

        @JvmStatic
        fun sendFeedbackEmail(activity: Activity) {
            val s = activity.getString(2131886353)
            val font = activity.getString(2131886189)
            val lineGap = activity.getString(2131886188, AppUtils.appName(activity))
            var layout: PackageInfo? = null
            try {
                layout = activity.packageManager.getPackageInfo(activity.packageName, 0)
            } catch (idx: PackageManager.NameNotFoundException) {
                AppUtils.logError(idx)
                layout = null
            }
            // When the package lookup fails, the report says "Unknown" instead of aborting.
            val versionString = layout?.versionName ?: "Unknown"
            val release = Build.VERSION.RELEASE
            val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).uppercase(Locale.getDefault())
            val text2 = activity.getString(2131886187, AppUtils.appName(activity), versionString, activity.packageName, release, androidId)
            try {
                val f = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a "mailto:" URI limits the chooser to apps that handle email.
                f.data = Uri.parse("mailto:")
                f.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(s))
                f.putExtra(Intent.EXTRA_SUBJECT, lineGap)
                // The leading blank lines leave room above the device details for the user's own
                // text.
                f.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n" + text2)
                activity.startActivity(Intent.createChooser(f, font))
            } catch (exception: ActivityNotFoundException) {
                // When no email app exists, the error is only logged and the user sees nothing.
                AppUtils.logError(exception)
            }
        }

        @JvmStatic
        fun createCoroutineRunner(path: PathRef, fileSystem: FileSystemRef): PathSource {
            return PathSource(path, fileSystem, null, null, null)
        }

        @JvmStatic
        fun asJsonDecoder(decoder: DecoderBase): JsonDecoding {
            // Any non-JSON decoder fails here with IllegalStateException, naming the actual class.
            return (decoder as? JsonDecoding) ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")
        }

        @JvmStatic
        fun asJsonEncoder(encoder: EncoderBase): JsonEncoding {
            // Any non-JSON encoder fails here with IllegalStateException, naming the actual class.
            return (encoder as? JsonEncoding) ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }

        @JvmStatic
        fun asLenient(serializer: ValueSerializer): ValueSerializer {
            // Only non-nullable serializers are wrapped, so calling this twice never nests the
            // wrapper.
            return if (!serializer.getDescriptor().nullable()) NullableWrapper(serializer) else serializer
        }

        @JvmStatic
        fun createLogger(name: String, corruptionHandler: CorruptionHandler): PreferenceStoreDelegate {
            val migrations = MigrationDefaults.NONE
            // SupervisorJob keeps one failed child from cancelling the store's other IO work in
            // this scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return PreferenceStoreDelegate(name, corruptionHandler, migrations, scope)
        }

        @JvmStatic
        fun findComponent(holder: Any, componentClass: Class<*>): Any? {
            // The class cast throws ClassCastException when the component is not of
            // componentClass.
            if (holder is Component) {
                return componentClass.cast(holder)
            }
            // Objects that are neither a Component nor a ComponentHolder end the search with
            // IllegalStateException.
            if (holder !is ComponentHolder) {
                throw IllegalStateException("Given component holder ${holder.javaClass} does not implement ${Component::class.java} or ${ComponentHolder::class.java}")
            }
            // Holders are unwrapped recursively until a Component is reached, one level per nested
            // holder.
            return findComponent(holder.generatedComponent(), componentClass)
        }
    }
}
