/*
 * Acts on the camera permission status once per collect() call: a granted permission clears a
 * shared busy flag, a denial with a rationale due raises it, and any other denial asks the system
 * for the permission.
 */
package app.camera

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class CameraStateCollector(
    private val permissionHelper: PermissionState,
    private val busyState: MutableState<Boolean>,
) {
    /**
     * PermissionStatus.Granted clears busyState. Otherwise a rationale sets it, or the launcher is called.
     */
    suspend fun collect() {
        if (permissionHelper.status == PermissionStatus.Granted) {
            busyState.value = false
        } else {
            // Granted cannot occur here, but the when must cover every PermissionStatus case.
            val showRationale = when (val s = permissionHelper.status) {
                PermissionStatus.Granted -> false
                is PermissionStatus.Denied -> s.shouldShowRationale
            }
            if (showRationale) {
                busyState.value = true
            } else {
                // busyState keeps its value.
                permissionHelper.launchPermissionRequest()
            }
        }
    }
}
