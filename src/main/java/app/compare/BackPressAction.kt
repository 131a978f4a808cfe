/*
 * A back-press handler, callable as a plain function, that leaves the screen when the result is
 * saved and otherwise raises a confirmation dialog. The switchId value picks where the user is
 * sent.
 */
package app.compare

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.Screen
import app.home.HomeUiParts

// Leaves the screen when the result is already saved, otherwise shows the matching dialog.
class BackPressAction(
    val navController: NavController,
    val savedFlagState: MutableState<Boolean>,
    val dialogVisibleState: MutableState<Boolean>,
    val switchId: Int
) : () -> Unit {
    /**
     * The saved flag is read each time the handler is called, so a save that finishes after
     * construction still counts.
     */
    override fun invoke() {
        when (switchId) {
            0, 2, 3, 5, 6 -> {
                if (savedFlagState.value) navController.popBackStack()
                else dialogVisibleState.value = true
            }
            1, 4 -> {
                if (savedFlagState.value) HomeUiParts.addRouteComposable(navController, Screen.HOME, true)
                else dialogVisibleState.value = true
            }
            else -> {
                if (savedFlagState.value) HomeUiParts.addRouteComposable(navController, Screen.HOME, true)
                else dialogVisibleState.value = true
            }
        }
    }
}
