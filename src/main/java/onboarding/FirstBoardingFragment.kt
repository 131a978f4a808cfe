/*
 * First onboarding page: ivBoarding gets a fixed image, and on every resume a raw video is loaded
 * into vvBoarding and started, with the image kept until the first frame renders.
 */
package onboarding

import app.file.LoopingVideoListener
import app.zennoto.BaseBindingFragment
import binding.FragmentBoardingBinding
import app.navigation.AppNavigator

class FirstBoardingFragment : BaseBindingFragment<FragmentBoardingBinding>() {
    override fun onFirstViewCreated() {
        binding!!.ivBoarding.setImageResource(2131165535)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding!!
        binding.vvBoarding.apply {
            AppNavigator.setRawVideo(this, requireContext().packageName, 2131820579)
            // A boarding kind must go with this binding, since the listener's fallback branch
            // casts to ActivitySplashBinding.
            setOnPreparedListener(VideoPreparedListener(binding, VideoPreparedListener.KIND_BOARDING_1))
            // The placeholder shows until the video renders; the video loops.
            setOnCompletionListener(LoopingVideoListener(this))
            start()
        }
    }
}
