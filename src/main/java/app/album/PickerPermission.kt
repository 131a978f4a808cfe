package app.album

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/** The runtime permission that reads the device's images on this Android version. */
val imagePermission: String
    get() = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

/** Whether the image permission is already granted. */
fun permissionStateOf(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, imagePermission) == PackageManager.PERMISSION_GRANTED

/** Asks for the image permission through a RequestPermission launcher. */
fun ActivityResultLauncher<String>.launchImagePermission() = launch(imagePermission)
