/*
 * Restarts the wrapped VideoView whenever playback completes, so the video loops.
 */
package app.file

import android.media.MediaPlayer
import android.widget.VideoView

class LoopingVideoListener(private val videoView: VideoView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        videoView.start()
    }
}
