package app.ui.actions

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.work.p_2
import app.navigation.Screen
import app.home.HomeUiParts
import C.l_2
import d3.t_2

/**
 * Single no-argument callback whose behaviour is picked by actionId. Most ids pop the back stack
 * or open a screen, and any id above 28 falls to the else branch, which navigates to the
 * compressor route.
 */
class NavigationActions(
    @JvmField val navController: NavController,
    @JvmField val actionId: Int,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke() {
        when (actionId) {
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> navController.popBackStack()
            // The pop runs before the compressor route is added, so the current entry is already
            // gone when the new route goes in.
            3 -> {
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
            // Only when navController.h() returns 1 does this rebuild the stack and finish the
            // activity; any other value is a plain pop.
            22 -> {
                if (navController.h() == 1) {
                    val activity = navController.b
                    val extras = activity?.intent?.extras
                    if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                        // Not started from an explicit deep link: relaunch the first parent
                        // graph whose start destination is not the current one
                        val currentDestination = navController.currentDestination!!
                        var childId = currentDestination.id
                        var parent = currentDestination.parent
                        // childId follows the walk upward, so each parent is compared with the
                        // child it was reached from.
                        while (parent != null) {
                            if (parent.startDestinationId != childId) {
                                val args = Bundle()
                                // The launching intent, plus the arguments of any matching deep
                                // link merged with that destination's defaults, is passed on only
                                // when the intent carries a data URI.
                                if (activity != null && activity.intent != null && activity.intent.data != null) {
                                    args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                    val topGraph = navController.k(navController.g)
                                    val activityIntent = activity.intent
                                    val match = topGraph.i(p_2(activityIntent), true, topGraph)
                                    if (match != null && match.matchingArgs != null) {
                                        args.putAll(match.destination.addInDefaultArgs(match.matchingArgs))
                                    }
                                }
                                val deepLinkBuilder = l_2(navController)
                                val parentId = parent.id
                                val destinations = deepLinkBuilder.f as ArrayList<Any?>
                                // Cleared so the rebuilt stack holds only the chosen parent.
                                destinations.clear()
                                destinations.add(t_2(parentId, null))
                                if (deepLinkBuilder.b != null) {
                                    deepLinkBuilder.M()
                                }
                                (deepLinkBuilder.e as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                                deepLinkBuilder.q().b()
                                activity?.finish()
                                // Stops at the first qualifying parent, after the new stack is
                                // started and the activity finished.
                                return
                            }
                            childId = parent.id
                            parent = parent.parent
                        }
                        // If every ancestor starts at the child below it, nothing is popped or
                        // relaunched.
                        return
                    }
                    if (navController.f) {
                        // Started from an explicit deep link: relaunch the saved deep link stack
                        val intent = activity!!.intent
                        val intentExtras = intent.extras!!
                        val deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!.toMutableList()
                        val deepLinkArgs = intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        var destinationId = deepLinkIds.first()
                        deepLinkArgs?.first()
                        if (deepLinkIds.isNotEmpty()) {
                            val destination = NavController.e(destinationId, navController.graph, null, false)
                            if (destination is NavGraph) {
                                destinationId = ia.d_2.D(destination).id
                            }
                            val currentDestination = navController.currentDestination
                            // Relaunches only when the current destination is the first saved deep
                            // link destination; otherwise this branch does nothing at all.
                            if (currentDestination != null && destinationId == currentDestination.id) {
                                val deepLinkBuilder = l_2(navController)
                                // The saved extras are added after the intent, so a key they share
                                // with it replaces the intent's value.
                                val deepLinkExtras = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                                val savedExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                if (savedExtras != null) {
                                    deepLinkExtras.putAll(savedExtras)
                                }
                                (deepLinkBuilder.e as Intent).putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)
                                // The args list is read by the same index as the ids, so it must
                                // be at least as long as the id list.
                                deepLinkIds.forEachIndexed { index, id ->
                                    val args = if (deepLinkArgs != null) deepLinkArgs[index] else null
                                    (deepLinkBuilder.f as ArrayList<Any?>).add(t_2(id, args))
                                    if (deepLinkBuilder.b != null) {
                                        deepLinkBuilder.M()
                                    }
                                }
                                deepLinkBuilder.q().b()
                                activity.finish()
                            }
                        }
                    }
                } else {
                    navController.popBackStack()
                }
            }
            23 -> navController.popBackStack()
            24 -> navController.popBackStack()
            25 -> navController.popBackStack()
            // Ids 26 and 28 both open the converter, through navigate rather than UiHelpers.
            26 -> navController.navigate(Screen.CONVERTER.route)
            27 -> navController.navigate(Screen.GALLERY.route)
            28 -> navController.navigate(Screen.CONVERTER.route)
            else -> navController.navigate(Screen.COMPRESSOR.route)
        }
    }
}
