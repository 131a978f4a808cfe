/*
 * Shows a dialog hosting native ad content, and a toast saying no ads are available.
 * RenderNativeAd merges change bits into a dirty mask, resolves the title, hands a
 * NativeAdDialogContent lambda to Widgets.dialog, and stores a NativeAdDialogRestarter with the
 * same arguments so the call can run again. showNoAdToast keeps the one live toast in
 * CornerBase.currentToast.
 */
package app.home

import addialog.NativeAdDialogContent
import addialog.NativeAdDialogRestarter
import android.widget.Toast
import androidx.compose.ui.Modifier
import appaccess.AppInstance
import base.CornerBase
import com.google.android.gms.ads.nativead.NativeAd
import common.ComposeUtils
import lambdas.ComposableLambdas
import navblocks.NavOptionsBlock
import navigation.AppNavController
import res.Strings
import routes.Route
import runtime.UiComposer
import widgets.Widgets
import window.DialogConfig

/**
 * Home parts: exit dialog with a native ad and the no-ads toast. Moved verbatim from
 * app/ui2/UiHelpers.kt (an R8-merged grab-bag), then out of HomeUiParts.kt so that
 * addRouteComposable can be built. Not in the build yet: these lowered composables call
 * @Composable functions with a hand-passed Composer, and name app classes that are not written yet.
 */
object HomeAdParts {
    @JvmStatic
    fun RenderNativeAd(modifier: Modifier, title: String, onDismiss: () -> Unit, onAction: () -> Unit, hidden: Boolean, ad: NativeAd?,
                       composer: UiComposer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1043133759)
        var dirty = changed or 6
        var resolvedTitle: String
        // The composer is asked about the title only when the caller left its bits 0x70 at zero: a
        // changed title gives 32 and an unchanged one 16. A defaulted title is always marked 16.
        if ((changed and 0x70) == 0) {
            val titleBits: Int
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
        // The same rule applies to the next slots: onDismiss gives 128 or 256, onAction 1024 or
        // 2048, and hidden 8192 or 16384.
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
        // When bit 1 of changed is set and the defaults are still valid, the defaults are not
        // recomputed and the passed modifier is kept. Otherwise a defaulted title is read from the
        // string resource. Both paths clear the title bits.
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
        // The flags shift onDismiss's bits down into the dialog's first slot and mark the other
        // slots with 0x1b0. For a changed onDismiss, 256 shr 6 is 4, which gives 0x1b4.
        Widgets.dialog(onDismiss, DialogConfig(3),
            ComposableLambdas.create(650733784, NativeAdDialogContent(resolvedModifier, resolvedTitle, hidden, ad, onDismiss, onAction), composer),
            composer, dirty shr 6 and 0xe or 0x1b0, 0)
        // The restarter gets the original changed and defaults, so a rerun resolves the title in
        // the same way.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = NativeAdDialogRestarter(resolvedModifier, resolvedTitle, onDismiss, onAction, hidden, ad, changed, defaults)
        }
    }

    @JvmStatic
    fun showNoAdToast() {
        // The previous toast is cancelled and cleared first, so at most one of these toasts is
        // shown at a time. A duration of 0 is Toast.LENGTH_SHORT.
        val application = AppInstance.get()
        val previous = CornerBase.currentToast
        if (previous != null) {
            previous.cancel()
        }
        CornerBase.currentToast = null
        val toast = Toast.makeText(application, "There is no ads available. Please try again later", 0)
        CornerBase.currentToast = toast
        if (toast != null) {
            toast.show()
        }
    }
}
