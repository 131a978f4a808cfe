package ui.results

import android.content.Context
import androidx.compose.runtime.MutableState
import app.conversion.ConverterViewModel
import app.navigation.Screen
import androidx.navigation.NavController

class DialogDismissAction(
    val returnConverterScreen: Boolean,
    private val navController: NavController,
    private val resultHandler: ConverterViewModel,
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Both branches hide the dialog first and call finish last. They differ only in where
     * navigation goes: o() on the controller, or a route to Screen.HOME that clears the back stack.
     */
    override operator fun invoke() {
        when (
            returnConverterScreen
        ) {
            false -> {
                // The dialog is hidden before navigating, so it is not left showing over the next
                // destination.
                visibleState.value = false
                navController.popBackStack()
                resultHandler.finish(context)
            }

            true -> {
                visibleState.value = false
                // HomeUiParts.addRouteComposable(nav, HOME, true): clears the back stack.
                navController.navigate(Screen.HOME.route) {
                    popUpTo(navController.graph.id) { inclusive = true }
                    launchSingleTop = true
                }
                resultHandler.finish(context)
            }
        }
    }
}
