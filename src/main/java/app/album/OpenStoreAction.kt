/*
 * Closes the free-limit dialog and, when an activity is available, opens ZennoToActivity with an
 * explicit intent. Both caseId branches do exactly the same.
 */
package app.album

import android.app.Activity
import android.content.Intent
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity
import androidx.compose.runtime.MutableState
import app.navigation.AppNavigator

public class OpenStoreAction(public val activity: Activity?, public val freeLimitDialogState: MutableState<Boolean>, public val caseId: Int) : () -> Any? {
    public override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                freeLimitDialogState.value = false
                // A failed launch, such as ActivityNotFoundException, is caught and passed to
                // AppNavigator.logException instead of reaching the caller; the dialog stays
                // closed either way.
                activity?.let { ctx ->
                    try { ctx.startActivity(Intent(ctx, ZennoToActivity::class.java)) } catch (e: Exception) { AppNavigator.logException(e) }
                }
                return Unit
            }
            else -> {
                freeLimitDialogState.value = false
                activity?.let { ctx ->
                    try { ctx.startActivity(Intent(ctx, ZennoToActivity::class.java)) } catch (e: Exception) { AppNavigator.logException(e) }
                }
                return Unit
            }
        }
    }
}
