package onboarding

import android.media.MediaPlayer
import android.view.View
import androidx.databinding.ViewDataBinding
import binding.ActivitySplashBinding
import binding.FragmentBoardingBinding

/**
 * Prepared listener that hides the placeholder image once the video starts rendering.
 * Used by the splash screen and by the boarding fragments.
 */
class VideoPreparedListener(val target: ViewDataBinding, val kind: Int) :
    MediaPlayer.OnPreparedListener {

    /**
     * kind picks which binding type target is cast to and which view is hidden; any value other
     * than 0, 1 or 2 takes the splash branch.
     */
    companion object {
        const val KIND_BOARDING_1 = 0
        const val KIND_BOARDING_2 = 1
        const val KIND_BOARDING_3 = 2
        const val KIND_SPLASH = 3
    }

    /**
     * The info listener is set here, after preparation, so it is in place before rendering starts.
     * It replaces any info listener already on mp.
     */
    override fun onPrepared(mp: MediaPlayer) {
        when (kind) {
            KIND_BOARDING_1 -> {
                // Throws ClassCastException if a boarding kind is paired with a target that is not
                // a FragmentBoardingBinding.
                val binding = target as FragmentBoardingBinding
                mp.setOnInfoListener { _, what, _ ->
                    // hide the placeholder once the first video frame is rendered
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.ivBoarding.visibility = View.GONE
                        true
                    } else {
                        false
                    }
                }
            }
            KIND_BOARDING_2 -> {
                val binding = target as FragmentBoardingBinding
                mp.setOnInfoListener { _, what, _ ->
                    // hide the placeholder once the first video frame is rendered
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.ivBoarding.visibility = View.GONE
                        true
                    } else {
                        false
                    }
                }
            }
            KIND_BOARDING_3 -> {
                val binding = target as FragmentBoardingBinding
                mp.setOnInfoListener { _, what, _ ->
                    // hide the placeholder once the first video frame is rendered
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.ivBoarding.visibility = View.GONE
                        true
                    } else {
                        false
                    }
                }
            }
            else -> {
                // KIND_SPLASH and every unknown kind land here, so target must be an ActivitySplashBinding.
                val binding = target as ActivitySplashBinding
                mp.setOnInfoListener { _, what, _ ->
                    // hide the app icon once the first video frame is rendered
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.ivAppIcon.visibility = View.GONE
                        true
                    } else {
                        false
                    }
                }
            }
        }

    }
}
