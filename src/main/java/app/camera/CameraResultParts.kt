package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.imageconverter.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The camera result's top bar and content, which homeScreen names (V7.c_2 and l8.f_2) but the
// first commit doesn't have: written here, plain.
object CameraResultParts {
    /**
     * Back, and save: the shot goes into the selected album's folder, then (as ConverterDialogAction
     * kind 0 does once it is in the build) the album is read again and the screen goes back.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        navController: NavController,
        scope: CoroutineScope,
        screenState: MainViewModel,
        viewModel: CameraViewModel,
        context: Context,
    ) {
        TopAppBar(
            title = { Text("Photo") },
            navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text("Back") } },
            actions = {
                TextButton(onClick = {
                    scope.launch {
                        val album = screenState.selectedAlbum.value
                        SaveScreenshotJob(viewModel, album, context).run()
                        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadImages(context, album) }
                        screenState.refresh(context.contentResolver)
                        // The save resumes off the main thread; navigation belongs on it.
                        withContext(Dispatchers.Main) { navController.popBackStack() }
                    }
                }) { Text("Save") }
            },
        )
    }

    /**
     * The shot, filling the screen below the top bar.
     */
    @Composable
    fun Content(screenshot: State<Any?>, padding: PaddingValues) {
        val bitmap = screenshot.value as Bitmap? ?: return
        Image(
            bitmap.asImageBitmap(), "Photo",
            Modifier.padding(padding).fillMaxSize(), contentScale = ContentScale.Fit,
        )
    }
}
