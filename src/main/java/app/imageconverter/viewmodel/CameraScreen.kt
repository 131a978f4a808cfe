package app.imageconverter.viewmodel

import android.Manifest
import android.view.View
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.camera.CameraStateCollector
import app.camera.CameraToggleAction
import app.camera.CameraViewModel
import app.camera.CaptureCallback
import app.camera.TakePictureAction
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

/**
 * The camera: the preview and Take photo (once the camera permission is held, else a word on it and
 * a way to ask again), and buttons to switch front/back and cycle the flash (off, on, auto). The
 * first commit has no lowered content for this screen, only its callbacks, which this glue wires up.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraScreen(navController: NavController, cameraViewModel: CameraViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val frontCamera = cameraViewModel.frontCamera.collectAsState()
    val flashMode = cameraViewModel.flashMode.collectAsState()
    // The controller starts on the camera and flash mode the view model holds.
    val controller = remember {
        LifecycleCameraController(context).also {
            it.setCameraSelector(
                if (frontCamera.value as Boolean) androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
                else androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
            )
            it.setImageCaptureFlashMode(flashMode.value as Int)
        }
    }
    val permission = rememberPermissionState(Manifest.permission.CAMERA)
    val busy = remember { mutableStateOf(true) }
    LaunchedEffect(permission.status) { CameraStateCollector(permission, busy).collect() }
    Box(Modifier.fillMaxSize()) {
        if (permission.status == PermissionStatus.Granted) {
            AndroidView(
                factory = { CaptureCallback(5, controller, lifecycleOwner).invoke(it) as View },
                modifier = Modifier.fillMaxSize(),
            )
        } else if (busy.value) {
            // busy: no camera permission yet, or a denial that Android asks to explain.
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Camera access is needed to take photos.")
                Button(onClick = { permission.launchPermissionRequest() }) { Text("Allow camera") }
            }
        }
        Row(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Button(onClick = CameraToggleAction(frontCamera, controller, cameraViewModel, 0)) { Text("Switch camera") }
            val flash = when (flashMode.value) { 0 -> "auto"; 1 -> "on"; else -> "off" }
            Button(onClick = CameraToggleAction(flashMode, controller, cameraViewModel, 1)) { Text("Flash $flash") }
            if (permission.status == PermissionStatus.Granted) {
                Button(onClick = TakePictureAction(context, controller, cameraViewModel, navController)) { Text("Take photo") }
            }
        }
    }
}
