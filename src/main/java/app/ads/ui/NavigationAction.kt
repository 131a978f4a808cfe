package app.ads.ui

import app.navigation.Screen
import app.home.HomeUiParts
import functions.Function0
import navigation.NavController
import state.MutableStateHolder

class NavigationAction(
    val kind: Int,
    val dialogVisible: MutableStateHolder,
    val navController: NavController,

    ) : Function0<Unit> {
    override fun invoke() {
        // Every branch hides the dialog first. Kinds 0, 3, 6 and 2, 5, 7 both go home and differ
        // only in the final flag. All other kinds pop one entry.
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
