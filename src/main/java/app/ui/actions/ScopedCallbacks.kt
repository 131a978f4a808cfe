/*
 * Holds the objects a screen callback needs in four untyped slots and, when called with one
 * argument, runs the branch picked by actionId. Ids 1 and 2 take the selected items and bundle
 * them with a view model and the NavController into a ClickLambda. That ClickLambda is passed to
 * AdManager.showInterstitialAd. Every other id treats the argument as a permission result and may
 * start loading media.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ads2.AdManager
import app.album.CompressViewModel
import app.conversion.ConverterViewModel
import app.file.ClickLambda
import gallery.MediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument callback whose four slots are cast by actionId (id 0, the keep-EXIF switch, is
 * app.settings.PreferenceAction). A slot of the wrong type throws
 * ClassCastException only when the callback runs.
 */
class ScopedCallbacks(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val actionId: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (actionId) {
            1 -> {
                val selectedUris = arg as List<*>
                val adManager = second as AdManager
                // The Activity slot may be null; in that case no ad call is made and no
                // ClickLambda is built, so the selection is dropped.
                val activity = first as Activity?
                if (activity != null) {
                    // ClickLambda gets the compress view model with id 1 here, and the converter
                    // view model with id 3 in the next branch. The list is passed on as received.
                    adManager.showInterstitialAd(activity, ClickLambda(third as CompressViewModel, selectedUris, fourth as NavController, 1))
                }
            }
            2 -> {
                val selectedUris = arg as List<*>
                val adManager = second as AdManager
                val activity = first as Activity?
                if (activity != null) {
                    adManager.showInterstitialAd(activity, ClickLambda(third as ConverterViewModel, selectedUris, fourth as NavController, 3))
                }
            }
            else -> {
                val granted = arg as Boolean
                val scope = first as CoroutineScope
                val hasPermissionState = second as MutableState<Boolean>
                val mediaViewModel = third as MediaViewModel
                val context = fourth as Context
                // The flag is written before any loading starts, so a denial is stored as well.
                // Media loads in a coroutine on the given scope only when granted is true.
                hasPermissionState.value = granted
                if (granted) {
                    scope.launch { mediaViewModel.loadMedia(context) }
                }
            }
        }
    }
}
