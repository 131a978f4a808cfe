/*
 * Provides Compose-side helpers: per-view window insets, a saver wrapper, a fragment-fix flag
 * lookup, propagating parent elevation into a shape drawable, loading Lottie compositions with
 * their images and fonts, filling a text style's unspecified fields with defaults, and a
 * back-press handler composable. The composable helpers share one pattern: read
 * composer.rememberedValue, rebuild the value when an input changed or the slot is Slots.EMPTY,
 * store it with updateRememberedValue, and close each startReplaceableGroup with endGroup. The
 * only shared mutable state here is InsetsHolder.holders, guarded by synchronization.
 */
package app.ui2

import android.content.Context
import android.view.View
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
import back.BackCallback
import back.DispatcherOwners
import back.EnableCallbackTask
import backhandling.BackCallbackRegistration
import backhandling.BackHandlerRestarter
import collect.FlagIterator
import collect.ImmutableFlagSet
import common.ContextUtils
import compat.ViewElevation
import di.AppComponent
import drawing.FillStyle
import fixes.FragmentFixEntryPoint
import font.FontFamilyRef
import font.FontSlant
import font.FontSynthesisFlag
import font.FontWeightValue
import graphics.CapturedAction
import graphics.ShadowValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.InsetsHolder
import layout.WindowInsetsValue
import locale.LocaleLists
import material.SaveLambda
import runtime.Effects
import runtime.Markers
import runtime.MutableValue
import runtime.ScopeHolder
import runtime.Slots
import runtime.UiComposer
import shape.ElevatedShapeDrawable
import state.SaverImpl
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
import text.TypeStyle
import tree.TreeNode
import unit.Direction
import app.platform.AppUtils

/**
 * Library functions that R8 merged into app.ui2.UiHelpers and that can't compile against the
 * served libraries (they use internal/private API or composables called with a hand-passed
 * Composer). Moved verbatim out of UiHelpers.kt; this file is not in the build.
 */
abstract class UiHelpersInternals {
    abstract fun accepts(p0: TreeNode): Boolean

    abstract fun resolveValue(p0: TreeNode): Any?

    companion object {
        @JvmStatic
        fun rememberWindowInsets(composer: UiComposer): WindowInsetsValue {
            // The view from LocalView is the key, so all compositions in one view share one
            // InsetsHolder.
            val view = composer.consume(LocalView) as View
            val holders = InsetsHolder.holders
            val holder: InsetsHolder
            // The map is shared across compositions, so the lookup and insert run as one
            // synchronized step and create at most one holder per view.
            synchronized(holders) {
                var existing = holders.get(view)
                if (existing == null) {
                    existing = InsetsHolder(view)
                    holders.put(view, existing)
                }
                holder = existing as InsetsHolder
            }
            // `or` does not short-circuit, so both changedInstance checks always run and each
            // updates its own slot.
            val invalid = composer.changedInstance(holder) or composer.changedInstance(view)
            var effect = composer.rememberedValue()
            // The effect is rebuilt only when the holder or view changed or on first composition;
            // otherwise the remembered one is reused.
            if (invalid || effect === Slots.EMPTY) {
                effect = CapturedAction(21, holder, view)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(holder, effect as (Any?) -> Any?, composer)
            // Returns the holder's insets, the same object for every composition on this view.
            return holder.insets
        }

        @JvmStatic
        fun wrapWithState(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): SaverImpl {
            // Only save is wrapped, in a SaveLambda; restore goes to SaverImpl unchanged.
            val saveLambda = SaveLambda(save, 3)
            return SaverImpl(21, saveLambda, restore)
        }

        @JvmStatic
        fun isFragmentFixEnabled(context: Context): Boolean {
            findComponent(ContextUtils.applicationOf(context.applicationContext), FragmentFixEntryPoint::class.java) as FragmentFixEntryPoint as AppComponent
            // checkState rejects more than one bound value. An empty set gives the default true;
            // otherwise the single value's Boolean is the result.
            val flags = ImmutableFlagSet.EMPTY
            AppUtils.checkState(flags.count <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return (flags.iterator() as FlagIterator).next() as Boolean
        }

        @JvmStatic
        fun updateScrollOffset(view: View, drawable: ElevatedShapeDrawable) {
            // Nothing is recomputed unless an overlay provider is present and enabled.
            val overlay = drawable.state.overlayProvider
            if (overlay != null && overlay.enabled) {
                var elevation = 0f
                var parent = view.parent
                // Adds up the elevation of every View ancestor and stops at the first parent that
                // is not a View. Ancestors at 4 and 2 give 6.
                while (parent is View) {
                    elevation += ViewElevation.elevationOf(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                // updateElevation runs only when the stored parent elevation actually changes.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        @JvmStatic
        fun rememberLottieFont(spec: CompositionSpec, composer: UiComposer): CompositionResult {
            // Three groups are opened here and each one is closed by endGroup, so the slot table
            // stays balanced.
            composer.startReplaceableGroup(-1248473602)
            val retry = RetryCallback(3, null, 0)
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceableGroup(1388713922)
            val specChanged = composer.changed(spec)
            var resultValue = composer.rememberedValue()
            val empty = Slots.EMPTY
            // A changed spec discards the old result and starts again from an empty
            // CompositionResult held in structural mutable state.
            if (specChanged || resultValue === empty) {
                resultValue = Effects.mutableStateOf(CompositionResult(), Markers.STRUCTURAL)
                composer.updateRememberedValue(resultValue)
            }
            val resultState = resultValue as MutableValue
            composer.endGroup(false)
            composer.startReplaceableGroup(1388714213)
            // The cache key is a fixed string, so in practice only a spec change rebuilds the
            // task.
            val taskChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
            var taskValue = composer.rememberedValue()
            if (taskChanged || taskValue === empty) {
                taskValue = loadLottieComposition(context, spec, "__LottieInternalDefaultCacheKey__")
                composer.updateRememberedValue(taskValue)
            }
            composer.endGroup(false)
            // The effect is keyed on spec and cache key and receives resultState, the same state
            // the return value is read from, with "fonts/" and ".ttf" as font folder and
            // extension.
            Effects.launchedEffect2(spec, "__LottieInternalDefaultCacheKey__",
                LoadCompositionTask(retry, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", resultState, null), composer)
            // On first composition this is the empty CompositionResult; later compositions see
            // whatever is held in resultState.
            val value = resultState.value as CompositionResult
            composer.endGroup(false)
            return value
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun loadFontFamily(context: Context, spec: CompositionSpec, imageAssetsFolder: String?, fontAssetsFolder: String?,
                                   fontFileExtension: String?, cacheKey: String?): AnimationComposition {
            val task = loadLottieComposition(context, spec, cacheKey)
            // Waits for the task to deliver either a composition or a failure.
            val composition = suspendCancellableCoroutine<Any?> { continuation ->
                task.addListener(TaskResumer(continuation, 0))
                task.addFailureListener(TaskResumer(continuation, 1))
            } as AnimationComposition
            // Images and fonts load on the IO dispatcher only when present, one after the other,
            // so fonts start after images finish.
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
            // Builds a new style in which each unspecified span and paragraph field gets a default
            // and every specified value is kept.
            val spanStyle = style.spanStyle
            val foreground = spanStyle.textForeground
            val resolvedForeground = if (foreground.equals(UnspecifiedForeground.INSTANCE)) SpanDefaults.DEFAULT_FOREGROUND else foreground
            val fontSize = spanStyle.fontSize
            val resolvedFontSize = if (Extensions.isUnspecified(fontSize)) SpanDefaults.DEFAULT_FONT_SIZE else fontSize
            val fontWeight = spanStyle.fontWeight ?: FontWeightValue.DEFAULT
            // A null font style becomes FontSlant(0) and a null synthesis becomes
            // FontSynthesisFlag(1).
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
            if (localeList == null) {
                localeList = LocaleLists.CURRENT.current()
            }
            val background = spanStyle.background
            // A background of 16L is replaced by the default background.
            val resolvedBackground = if (background == 16L) SpanDefaults.DEFAULT_BACKGROUND else background
            val decoration = spanStyle.textDecoration ?: Decoration.NONE
            val shadow = spanStyle.shadow ?: ShadowValue.NONE
            val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE
            val resolvedSpan = SpanStyleData(resolvedForeground, resolvedFontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                featureSettings, letterSpacing, baselineShift, transform, localeList, resolvedBackground, decoration, shadow,
                spanStyle.platformStyle, drawStyle)
            val paragraph = style.paragraphStyle
            // An align of Int.MIN_VALUE becomes 5.
            val textAlign = if (TextAligns.equal(paragraph.textAlign, Int.MIN_VALUE)) 5 else paragraph.textAlign
            val textDirection = paragraph.textDirection
            // A direction of 3 resolves by layout direction to 4 or 5, Int.MIN_VALUE resolves to 1
            // or 2, and other values pass through. For example, ordinal 1 with 3 gives 5. A layout
            // direction ordinal above 1 throws NoWhenBranchMatchedException.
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
            // A lineBreak of 0 becomes LineBreaks.SIMPLE and hyphens of Int.MIN_VALUE become 1.
            // Both platform style and lineHeightStyle pass through unchanged.
            val resolvedLineBreak = if (lineBreak == 0) LineBreaks.SIMPLE else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (HyphenModes.equal(hyphens, Int.MIN_VALUE)) 1 else hyphens
            val motion = paragraph.textMotion ?: Motion.STATIC
            val resolvedParagraph = ParagraphStyleData(textAlign, resolvedDirection, resolvedLineHeight, indent,
                paragraph.platformStyle, paragraph.lineHeightStyle, resolvedLineBreak, resolvedHyphens, motion)
            return TypeStyle(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun RenderBackPressHandler(enabled: Boolean, onBack: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
            // Bits 6 carry enabled's change state and 0x30 carry onBack's. Each pair is filled
            // from the composer only when the caller left it zero, with 4 or 32 meaning changed
            // and 2 or 16 meaning same.
            composer.startRestartGroup(-642000585)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Skipping needs the 0x13 bits to equal 18. With changed 0 and both inputs the same
            // this gives 2|16 = 18, while a changed enabled gives 20&0x13 = 16, so the body runs
            // again.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.shouldSkip()) {
                composer.skipToGroupEnd()
            } else {
                // The updated-state wrapper keeps the latest onBack reachable without recreating
                // the callback.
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
                // The callback is created once, starting with the current enabled value, scope and
                // handler.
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
                // The existing callback is updated in place, so the registration below, keyed on
                // callback, is not rebuilt when only the handler or scope changes.
                if (handlerChanged || marker === empty) {
                    callback.onBack = currentOnBack.value as (Any?, Any?) -> Any?
                    callback.scope = coroutineScope
                    composer.updateRememberedValue(Unit)
                }
                composer.endGroup(false)
                val enabledKey: Boolean = enabled
                composer.startReplaceableGroup(-1071578541)
                val enableChanged = composer.changed(callback) or composer.changedBoolean(enabled)
                var enableTask = composer.rememberedValue()
                // The enable task is rebuilt when the callback or enabled changes, and the
                // launched effect below restarts when enabled changes.
                if (enableChanged || enableTask === empty) {
                    enableTask = EnableCallbackTask(callback, enabled, null)
                    composer.updateRememberedValue(enableTask)
                }
                val enableEffect = enableTask as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchedEffect(composer, enabledKey, enableEffect)
                // Composing without an OnBackPressedDispatcherOwner throws IllegalStateException.
                val owner = DispatcherOwners.current(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = owner.dispatcher()
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                composer.startReplaceableGroup(-1071578150)
                val registrationChanged = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(callback)
                var registration = composer.rememberedValue()
                // The registration is rebuilt when the dispatcher, lifecycle owner or callback
                // changes, and the disposable effect is keyed on lifecycle owner and dispatcher.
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
                // The restart block keeps the original enabled, onBack and changed, so a
                // recomposition of this scope calls the handler again with them.
                scope.updateBlock = BackHandlerRestarter(enabled, onBack, changed)
            }
        }
    }
}
