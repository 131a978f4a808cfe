/*
 * Derives a shared busy flag from the camera permission status alone, never launching a permission
 * request.
 */
package app.camera

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class CameraBusyCollector(
    private val permissionHelper: PermissionState,
    private val busyState: MutableState<Boolean>,
) {
    /**
     * Reads the status once per call; nothing here suspends, so it returns at once.
     */
    suspend fun collect() {
        // True for every state except PermissionStatus.Granted, the case CameraStateCollector clears.
        busyState.value = permissionHelper.status != PermissionStatus.Granted
    }
}
