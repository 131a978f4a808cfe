/*
 * Composable entry that hands the navigation controller and both view models to
 * CameraResultPanels.homeScreen with a plain Modifier.
 */
package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.camera.CameraResultPanels
import app.camera.CameraViewModel

/**
 * The shot just taken, with back and save (CameraResultPanels.homeScreen).
 */
@Composable
fun CameraResultScreen(navController: NavController, cameraViewModel: CameraViewModel, mainViewModel: MainViewModel) {
    // currentComposer supplies the composer explicitly, and changed 0 leaves homeScreen to compare
    // every argument itself.
    CameraResultPanels.homeScreen(Modifier, navController, cameraViewModel, mainViewModel, currentComposer, 0)
}
