/*
 * Draws the body of the settings screen inside a scaffold slot, called with the slot's padding,
 * the composer and a changed-flags number. The constructor values carry the screen's state: a
 * Boolean state that chooses the placeholder, a list state read by the placeholder and the
 * subscription row, the keep-EXIF, don't-show-again and dialog-visibility states, and the settings
 * store. A scrolling column shows a placeholder, a premium banner or nothing, then the settings
 * rows, whose callbacks are the action classes built here. The keep-EXIF dialog is composed after
 * the column, only while its visibility state is true.
 */
package app.settings

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.premium.PremiumState
import app.settings.prefs.SettingsPrefs
import app.ui.actions.DialogVisibilityActions
import app.ui.actions.SettingsActions
import app.ui3.composeWith
import compose.dynamic.ContentColors

/**
 * Scaffold body of the settings screen (premium banner or active-subscription card, settings rows,
 * keep-EXIF dialog). Moved verbatim out of app/ui/actions/ScaffoldContent.kt, where the release
 * merged it as kind 0 with the compressor and converter result lists.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    val firstRef: ScrollState,
    val primaryState: State<*>,
    val secondRef: Activity?,
    val secondaryState: MutableState<*>,
    val thirdRef: SettingsPrefs,
    val tertiaryState: MutableState<*>,
    val extraState: MutableState<*>,
    val scopeRef: MutableState<*>,
    val targetRef: Context,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        val paddingValues = paddingArg as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the caller's padding field is empty, the composer compares the padding: 4 marks it
        // changed, 2 unchanged. The skip below needs dirty and 0x5b to equal 18, that is, padding
        // unchanged (2) plus 16, a bit only changedArg can supply.
        val dirty =
            if ((changed and 0xe) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skip when nothing changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // Scaffold padding is applied before verticalScroll, so the insets stay fixed while
            // the content scrolls.
            val background: Modifier = Modifier.fillMaxSize().padding(paddingValues)
                .verticalScroll(firstRef)
                .background(ContentColors.screenBackground, RectangleShape)
            // The same 16 serves as the column's side padding and as the height of the spacer
            // under the banner.
            val horizontalPadding = 16f
            val paddedModifier: Modifier = background.padding(horizontal = horizontalPadding.dp)
            composeWith(composer, 0) {
                Column(paddedModifier, Arrangement.Top, Alignment.Start) {
                    val composer = currentComposer
                    val showPlaceholder = primaryState.value as Boolean
                    val activity = secondRef
                    // Each branch sits in its own replace group with its own key, so the composer
                    // can tell the three outcomes apart between passes; the premium case keeps an
                    // empty group.
                    if (showPlaceholder) {
                        composer.startReplaceGroup(2131422779)
                        // The placeholder gets the list held in scopeRef, the same state the
                        // subscription row reads.
                        Placeholder(null, scopeRef.value as List<*>?, composer, 0)
                        composer.endReplaceGroup()
                    } else if (!PremiumState.isPremium()) {
                        composer.startReplaceGroup(2131535433)
                        // ActivityAction kind 0 opens ZennoToActivity and does nothing when
                        // secondRef is null.
                        PremiumBanner(null, ActivityAction(activity, 0), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2131723789)
                        composer.endReplaceGroup()
                    }
                    Spacer(companion.height(horizontalPadding.dp))
                    val isKeepExifData: State<*> = secondaryState
                    val keepExifData = isKeepExifData.value as Boolean
                    val appSharePreference = thirdRef
                    val isDontShowAgain = tertiaryState
                    val isKeepExifDataDialogVisible = extraState
                    // A new PreferenceAction is built on every pass; it holds the states
                    // themselves, not their values, so a tap sees the latest ones.
                    val onKeepExifDataToggle =
                        PreferenceAction(appSharePreference, isDontShowAgain, isKeepExifData, isKeepExifDataDialogVisible)
                    val scope = scopeRef
                    val context = targetRef
                    // In argument order: keep-EXIF value and toggle, manage subscription
                    // (PairAction 2), rate app (ActivityAction 1), two SettingsActions kinds, and
                    // feedback e-mail (PairAction 3).
                    SettingsOptions(
                        null,
                        keepExifData,
                        onKeepExifDataToggle,
                        PairAction(2, scope, context),
                        ActivityAction(activity, 1),
                        SettingsActions(context, 0),
                        PairAction(3, activity, context),
                        SettingsActions(context, 1),
                        composer,
                        0,
                    )
                }
            }
            val isKeepExifData = secondaryState
            val appSharePreference = thirdRef
            val isDontShowAgain = tertiaryState
            val isKeepExifDataDialogVisible = extraState
            if (isKeepExifDataDialogVisible.value as Boolean) {
                val dontShowAgain = isDontShowAgain.value as Boolean
                composer.startReplaceGroup(-1842270400)
                // rememberedValue() returns what was stored in this slot. The empty marker means
                // first composition, so the toggle is created once and the same instance is
                // reused on later passes.
                var toggleAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (toggleAction == empty) {
                    // Built only on the first pass through this group, it keeps the state instance
                    // passed then, so later passes with a different isDontShowAgain state still
                    // act on the first one.
                    toggleAction = DialogVisibilityActions(isDontShowAgain as MutableState<Any?>, 0)
                    composer.updateRememberedValue(toggleAction)
                }
                val onDontShowAgainToggle = toggleAction as () -> Unit
                composer.endReplaceGroup()
                // Unlike the two remembered callbacks, onConfirm is rebuilt each pass; it flips
                // keep-EXIF, hides the dialog and saves both the setting and don't-show-again.
                val onConfirm = KeepExifConfirmAction(
                    appSharePreference,
                    isKeepExifData,
                    isKeepExifDataDialogVisible,
                    isDontShowAgain,
                )
                composer.startReplaceGroup(-1842274824)
                var dismissAction = composer.rememberedValue()
                if (dismissAction == empty) {
                    dismissAction = DialogVisibilityActions(isKeepExifDataDialogVisible as MutableState<Any?>, 1)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.endReplaceGroup()
                KeepExifDataDialog(
                    null,
                    dontShowAgain,
                    onDontShowAgainToggle,
                    onConfirm,
                    onDismiss,
                    composer,
                    24960,
                )
            }
        }
    }
}
