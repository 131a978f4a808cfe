/*
 * Performs one navigation step on a NavController, chosen by actionId, each time the object is
 * called as a no-argument callback. Most ids pop the back stack. Some open a screen through
 * HomeUiParts.addRouteComposable with false as the last argument, and others call navigate
 * directly with a Screen route. Any id not listed falls through to the compressor route.
 */
package app.ui.actions

import androidx.navigation.NavController
import app.navigation.Screen
import app.home.HomeUiParts

class NavigationActions(
    @JvmField val navController: NavController,
    @JvmField val actionId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            // popBackStack returns a Boolean that is dropped here, so the caller is not told when
            // there was nothing to pop.
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> navController.popBackStack()
            3 -> {
                // The pop runs before the compressor screen is opened through HomeUiParts, so the
                // current destination is left before the new one is added.
                navController.popBackStack()
                HomeUiParts.addRouteComposable(navController, Screen.COMPRESSOR, false)
            }
            4 -> HomeUiParts.addRouteComposable(navController, Screen.CAMERA, false)
            5 -> navController.popBackStack()
            6 -> navController.popBackStack()
            7 -> HomeUiParts.addRouteComposable(navController, Screen.CAMERA, false)
            8 -> navController.popBackStack()
            9 -> navController.popBackStack()
            10 -> navController.popBackStack()
            11 -> navController.popBackStack()
            12 -> HomeUiParts.addRouteComposable(navController, Screen.CAMERA, false)
            13 -> navController.popBackStack()
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> HomeUiParts.addRouteComposable(navController, Screen.CONVERTER, false)
            17 -> HomeUiParts.addRouteComposable(navController, Screen.COMPRESSOR, false)
            18 -> HomeUiParts.addRouteComposable(navController, Screen.PHOTO_GRID, false)
            19 -> navController.popBackStack()
            20 -> navController.popBackStack()
            21 -> navController.popBackStack()
            // Up: NavController.navigateUp (the release inlined its body here).
            22 -> navController.navigateUp()
            23 -> navController.popBackStack()
            24 -> navController.popBackStack()
            25 -> navController.popBackStack()
            // Ids 26 to 28 and the else branch navigate by route string and bypass HomeUiParts;
            // ids 26 and 28 both lead to the converter.
            26 -> navController.navigate(Screen.CONVERTER.route)
            27 -> navController.navigate(Screen.GALLERY.route)
            28 -> navController.navigate(Screen.CONVERTER.route)
            else -> navController.navigate(Screen.COMPRESSOR.route)
        }
    }
}
