/*
 * Dialog button callback that first hides its dialog and then either routes to the home screen or
 * pops one entry off the back stack, depending on kind.
 */
package app.ads.ui

import app.home.HomeUiParts
import app.navigation.Screen
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.AppNavigator

class NavigationAction(
    val kind: Int,
    val dialogVisible: MutableState<Boolean>,
    val navController: NavController,

    ) : () -> Unit {
    override fun invoke() {
        // Kinds 0, 3, 6 and 2, 5, 7 both route to Screen.HOME and differ only in the final flag
        // given to addRouteComposable; any other kind, such as 1 or 4, goes back instead.
        when (kind) {
            // Back-to-home dialog
            0, 3, 6 -> {
                dialogVisible.value = false
                HomeUiParts.addRouteComposable(navController, Screen.HOME, false)
            }

            // Save-your-results dialog
            2, 5, 7 -> {
                dialogVisible.value = false
                HomeUiParts.addRouteComposable(navController, Screen.HOME, true)
            }

            // Confirm-back dialog
            else -> {
                dialogVisible.value = false
                navController.popBackStack()
            }
        }
    }
}
