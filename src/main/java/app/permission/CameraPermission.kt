/*
 * Reports whether the camera permission is granted. It computes a PermissionStatus at construction
 * and holds it as Compose state, which changes only when reassigned.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import f.c_2

class CameraPermission(
    val context: Context, val activity: Activity
) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: c_2

    /**
     * Declared before permissionState because that initializer calls checkPermission, which reads
     * this field.
     */
    val permission = Manifest.permission.CAMERA

    var permissionState by mutableStateOf(checkPermission())

    fun checkPermission(): PermissionStatus {
        return if (ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Granted
        } else {
            // Denied carries whether the system advises showing a rationale before asking again.
            Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
    }
}
