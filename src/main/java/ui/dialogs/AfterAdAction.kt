package ui.dialogs

import androidx.navigation.NavController
import app.navigation.Screen

/**
 * What a home feature button does once its interstitial is closed, for the codes AdShowAction
 * passes that NavigationActions doesn't cover: 0 and 1 open the photo grid, 2 and 3 the camera.
 */
class AfterAdAction(private val navigator: NavController, private val code: Int) : () -> Unit {
    override fun invoke() {
        navigator.navigate(if (code < 2) Screen.PHOTO_GRID.route else Screen.CAMERA.route)
    }
}
