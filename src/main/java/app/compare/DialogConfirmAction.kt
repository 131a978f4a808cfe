/*
 * Handles the confirm button of the unsaved-result dialog: it hides the dialog, navigates away,
 * then calls saveAll on the view model with the stored context.
 */
package app.compare

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.album.CompressViewModel
import app.navigation.Screen
import app.home.HomeUiParts

class DialogConfirmAction(
    val navController: NavController,
    val saveManager: CompressViewModel,
    val context: Context,
    val dialogVisibleState: MutableState<Boolean>,
    val switchId: Int
) : () -> Unit {
    override fun invoke() {
        when (switchId) {
            // switchId 0 pops one back-stack entry and every other value goes to Screen.HOME; in
            // both, saveAll starts only after navigation.
            0 -> { dialogVisibleState.value = false; navController.popBackStack(); saveManager.saveAll(context) }
            else -> { dialogVisibleState.value = false; HomeUiParts.addRouteComposable(navController, Screen.HOME, true); saveManager.saveAll(context) }
        }
    }
}
