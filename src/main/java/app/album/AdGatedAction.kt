/*
 * Closes the free-limit dialog and, if an activity is present, asks AdManager to show a rewarded
 * ad with a FreeSelectLimitLambda over the free-selection count and an ActivityCallback on that
 * activity. caseId 0 passes variants 0 and 2; any other value passes 1 and 5.
 */
package app.album

import app.ads2.AdManager
import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

public class AdGatedAction(public val activity: Activity?, public val freeLimitDialogState: MutableState<Boolean>, public val adManager: AdManager, public val freeSelectImageCountState: MutableIntState, public val caseId: Int) : () -> Any? {
    public override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // With a null activity only the dialog closes.
                freeLimitDialogState.value = false
                activity?.let {
                    adManager.showRewardedAd(it, FreeSelectLimitLambda(freeSelectImageCountState, 0), ActivityCallback(it, 2))
                }
                return Unit
            }
            else -> {
                freeLimitDialogState.value = false
                activity?.let {
                    adManager.showRewardedAd(it, FreeSelectLimitLambda(freeSelectImageCountState, 1), ActivityCallback(it, 5))
                }
                return Unit
            }
        }
    }
}
