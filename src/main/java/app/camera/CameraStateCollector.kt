package app.camera

import H9.q_2
import J0.d0_2

class CameraStateCollector(
    private val permissionHelper: V4.a_2,
    private val busyState: d0_2,
) {
    /**
     * V4.d_2.a clears busyState. Otherwise a rationale sets it, or the launcher is called.
     */
    suspend fun collect() {
        if (permissionHelper.d.value == V4.d_2.a) {
            busyState.value = false
        } else {
            val showRationale = when (val s = permissionHelper.d.value) {
                V4.d_2.a -> false
                is V4.c_2 -> s.a
                else -> throw q_2(0)
            }
            if (showRationale) {
                busyState.value = true
            } else {
                // A null launcher throws instead of skipping the request.
                permissionHelper.e?.a(permissionHelper.a)
                    ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
            }
        }
    }
}
