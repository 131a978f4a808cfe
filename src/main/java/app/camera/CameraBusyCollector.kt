package app.camera

import J0.d0_2

class CameraBusyCollector(
    private val permissionHelper: V4.a_2,
    private val busyState: d0_2,
) {
    suspend fun collect() {
        // True for every state except V4.d_2.a, the case CameraStateCollector clears.
        busyState.value = permissionHelper.d.value != V4.d_2.a
    }
}
