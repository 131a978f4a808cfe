/*
 * Suspend lambda that loads images through MediaSource when granted is true, and otherwise starts
 * the image permission request.
 */
package app.gallery2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.activity.ResultLauncher
import app.media.MediaSource
import app.ui3.launchImagePermission
import kotlinx.coroutines.CoroutineScope

class MediaScanContinuation(
    val mediaSource: MediaSource,
    val context: Context,
    val launcher: ResultLauncher,
    val granted: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // granted is read once per run, so a grant given after the request loads nothing until
        // this runs again.
        if (granted.value) {
            val resolver = context.contentResolver
            mediaSource.loadImages(resolver)
        } else {
            launchImagePermission(launcher)
        }
    }
}
