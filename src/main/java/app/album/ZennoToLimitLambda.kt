package app.album

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import com.misalio.imageconverter.ui.zennoto.ZennoToActivity

/**
 * Called when the free selection limit is reached.
 *
 * The first time it opens [ZennoToActivity]; on later calls it shows the
 * limit dialog instead.
 *
 * @property context The current Android [Context].
 * @property zennoToLauncher The launcher to start [ZennoToActivity].
 * @property isZennoToShown Whether the direct store was already shown for the limit.
 * @property reachLimitDialogState The state holding the visibility of the limit dialog.
 */
class ZennoToLimitLambda(
    private val context: Context,
    private val zennoToLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isZennoToShown: MutableState<Boolean>,
    private val reachLimitDialogState: MutableState<Boolean>,
    private val expInt: Int
) : () -> Unit {
    /**
     * Both expInt branches behave the same way.
     */
    override fun invoke() {
        when (this.expInt) {
            0 -> {
                if (this.isZennoToShown.value) {
                    // Once the store has been shown, every later call only shows the dialog.
                    // Nothing in this class resets the flag.
                    this.reachLimitDialogState.value = true
                } else {
                    // The flag is set before launching, so a repeat call while the store is open
                    // shows the dialog instead of launching again.
                    this.isZennoToShown.value = true
                    this.zennoToLauncher.launch(
                        Intent(this.context, ZennoToActivity::class.java)
                            .putExtra("ARG_DS_TYPE", "IN_APP")
                    )
                }
            }

            else -> {
                if (this.isZennoToShown.value) {
                    this.reachLimitDialogState.value = true
                } else {
                    this.isZennoToShown.value = true
                    this.zennoToLauncher.launch(
                        Intent(this.context, ZennoToActivity::class.java)
                            .putExtra("ARG_DS_TYPE", "IN_APP")
                    )
                }
            }
        }
    }
}
