package app.camera

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.imageconverter.viewmodel.MainViewModel
import app.ui3.composeWith
import kotlinx.coroutines.CoroutineScope

// Camera-result screen parts (homeScreen: scaffold with top bar and result content; actionPanel: share/open bar
// with a round button), moved verbatim out of app/font2/FontSupport.kt (the release merged them into that class).
// actionPanel, whose app classes nobody has written, was moved on to CameraActionPanel.kt. The top bar and
// the result content (V7.c_2, l8.f_2 in the first commit) are in CameraResultParts.kt.
public object CameraResultPanels {
  @JvmStatic
  public fun homeScreen(
    modifier: Modifier,
    navController: NavController,
    viewModel: CameraViewModel,
    screenState: MainViewModel,
    composer: Composer,
    changed: Int,
  ) {
    composer.startRestartGroup(727768756)
    composer.startDefaults()
    val screenModifier: Modifier
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
      screenModifier = modifier
    } else {
      screenModifier = modifier
    }
    composer.endDefaults()
    var context: Context? = null
    composeWith(composer, 0) { context = LocalContext.current }
    var uiState: androidx.compose.runtime.State<Any?>? = null
    composeWith(composer, 0) { uiState = viewModel.screenshot.collectAsState() }
    // The coroutine scope is remembered, so recompositions share one scope.
    var scope: CoroutineScope? = null
    composeWith(composer, 0) { scope = rememberCoroutineScope() }
    composeWith(composer, 0) {
      Scaffold(
        screenModifier.fillMaxSize(),
        topBar = { CameraResultParts.TopBar(navController, scope!!, screenState, viewModel, context!!) },
      ) { padding -> CameraResultParts.Content(uiState!!, padding) }
    }
    val endScope = composer.endRestartGroup()
    if (endScope != null) {
      // The restart lambda keeps the same arguments, so this function can be run again on its
      // own.
      endScope.updateScope { c, _ -> homeScreen(screenModifier, navController, viewModel, screenState, c, changed or 1) }
    }
  }
}
