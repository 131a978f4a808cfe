package app.home

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.navigation.Screen

/**
 * Home parts: the route navigation helper. Moved verbatim from app/ui2/UiHelpers.kt (an R8-merged
 * grab-bag); the exit dialog and the no-ads toast are in HomeAdParts.kt.
 */
object HomeUiParts {
    @JvmStatic
    fun addRouteComposable(navController: NavController, route: Screen, flag: Boolean) {
        val path = route.route
        // The navigation options are built from the flag and the controller before navigating
        // to the route's path (the block is app.ads.NativeAdInflater kind 2): with the flag the
        // whole graph is popped first; the route is always opened single-top.
        navController.navigate(path, navOptions {
            if (flag) {
                popUpTo(navController.graph.id) { inclusive = true }
            }
            launchSingleTop = true
        })
    }
}
