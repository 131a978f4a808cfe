/*
 * Packs many small callbacks into one function object: caseId chooses the behaviour, and
 * stateHolder is the single state each instance reads or writes. Most cases cast the argument to a
 * fixed type and store it. A few toggle an ImageData in a stored list. Cases 10 and 20 build a
 * horizontal slide transition whose offset functions are new instances over the same holder. Each
 * caller must pair a caseId with a holder of the matching type, because every cast fails at
 * runtime otherwise.
 */
package app.album

import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import app.model.ConverterSettings
import app.model.MediaType
import app.model.SizeFilter

@Suppress("UNCHECKED_CAST")
public class ImageSelectionCallbacks(public val stateHolder: MutableState<Any?>, public val caseId: Int) : (Any?) -> Any? {
    public override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val result = arg as ActivityResult
                // -1 is Activity.RESULT_OK, so only a successful result sets the flag; a cancelled
                // result leaves the previous value as it was.
                if (result.resultCode == -1) stateHolder.value = true
                return Unit
            }
            1 -> {
                val event = arg as MediaType
                stateHolder.value = event
                return Unit
            }
            2 -> {
                val imageData = arg as ImageData
                // Toggles membership: with [a, b], passing a stores [b] and passing c stores [a,
                // b, c]. contains and minus both use equals, and minus drops only the first match;
                // each change assigns a new list, so observers of the holder see it.
                val currentList = stateHolder.value as List<ImageData>
                if (currentList.contains(imageData)) stateHolder.value = currentList - imageData
                else stateHolder.value = currentList + imageData
                return Unit
            }
            3 -> { stateHolder.value = arg as String; return Unit }
            4 -> { stateHolder.value = arg as NativeAd; return Unit }
            5 -> {
                val event = arg as SizeFilter
                stateHolder.value = event
                return Unit
            }
            6 -> { stateHolder.value = arg as String; return Unit }
            7 -> { stateHolder.value = arg as String; return Unit }
            8 -> { stateHolder.value = arg as String; return Unit }
            9 -> { stateHolder.value = arg as NativeAd; return Unit }
            10 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Both directions run 300 ms with no delay, entering with LinearOutSlowInEasing
                // and leaving with FastOutLinearInEasing. Cases 11 and 12 compute the offsets from
                // this same holder, which here must hold a Boolean rather than the values other
                // cases store.
                return slideInHorizontally(tween(300, 0, LinearOutSlowInEasing), ImageSelectionCallbacks(stateHolder, 11) as (Int) -> Int) togetherWith slideOutHorizontally(tween(300, 0, FastOutLinearInEasing), ImageSelectionCallbacks(stateHolder, 12) as (Int) -> Int)
            }
            11 -> {
                val it = arg as Int
                val isInGrid = stateHolder.value as Boolean
                // Receives the full width and returns the start offset; for a width of 1080, true
                // gives -1080 (from the left edge) and false gives 1080 (from the right).
                return if (isInGrid) -it else it
            }
            12 -> {
                val it = arg as Int
                val isInGrid = stateHolder.value as Boolean
                // Target offset for the outgoing content with the same sign rule: true sends it
                // off to the left, false to the right.
                return if (isInGrid) -it else it
            }
            13 -> { stateHolder.value = arg as NativeAd; return Unit }
            14 -> {
                val result = arg as ActivityResult
                if (result.resultCode == -1) stateHolder.value = true
                return Unit
            }
            15 -> {
                val imageData = arg as ImageData
                val currentList = stateHolder.value as List<ImageData>
                stateHolder.value = if (currentList.contains(imageData)) currentList - imageData else currentList + imageData
                return Unit
            }
            16 -> { stateHolder.value = arg as String; return Unit }
            17 -> { stateHolder.value = arg as NativeAd; return Unit }
            18 -> { stateHolder.value = arg as NativeAd; return Unit }
            19 -> { stateHolder.value = arg as ConverterSettings; return Unit }
            20 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Same transition as case 10, with cases 21 and 22 supplying the offsets.
                return slideInHorizontally(tween(300, 0, LinearOutSlowInEasing), ImageSelectionCallbacks(stateHolder, 21) as (Int) -> Int) togetherWith slideOutHorizontally(tween(300, 0, FastOutLinearInEasing), ImageSelectionCallbacks(stateHolder, 22) as (Int) -> Int)
            }
            21 -> {
                val it = arg as Int
                val isInGrid = stateHolder.value as Boolean
                return if (isInGrid) -it else it
            }
            22 -> {
                val it = arg as Int
                val isInGrid = stateHolder.value as Boolean
                return if (isInGrid) -it else it
            }
            23 -> { stateHolder.value = arg as NativeAd; return Unit }
            24 -> { stateHolder.value = arg as NativeAd; return Unit }
            25 -> { stateHolder.value = arg as NativeAd; return Unit }
            26 -> { stateHolder.value = arg as NativeAd; return Unit }
            27 -> { stateHolder.value = arg as NativeAd; return Unit }
            // Same toggle as cases 2 and 15. Any caseId without its own branch, negatives
            // included, falls to the last branch and stores a NativeAd.
            28 -> {
                val imageData = arg as ImageData
                val currentList = stateHolder.value as List<ImageData>
                if (currentList.contains(imageData)) stateHolder.value = currentList - imageData
                else stateHolder.value = currentList + imageData
                return Unit
            }
            else -> { stateHolder.value = arg as NativeAd; return Unit }
        }
    }
}
