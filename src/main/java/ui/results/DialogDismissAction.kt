package ui.results

import android.content.Context
import androidx.compose.runtime.MutableState
import app.conversion.ConverterViewModel
import app.navigation.Screen
import app.home.HomeUiParts
import d3.C_2

class DialogDismissAction(
    val returnConverterScreen: Boolean,
    private val navController: C_2,
    private val resultHandler: ConverterViewModel,
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Both branches hide the dialog first and call finish last. They differ only in where
     * navigation goes: o() on the controller, or a route to Screen.HOME.
     */
    override operator fun invoke() {
        when (
            returnConverterScreen
        ) {
            false -> {
                // The dialog is hidden before navigating, so it is not left showing over the next
                // destination.
                visibleState.value = false
                navController.o()
                resultHandler.finish(context)
            }

            true -> {
                visibleState.value = false
                HomeUiParts.addRouteComposable(
                    navController,
                    Screen.HOME,
                    true
                )
                resultHandler.finish(context)
            }
        }
    }
}
