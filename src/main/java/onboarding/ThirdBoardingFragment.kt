package onboarding

import databinding.BoardingBinding
import app.navigation.AppNavigator

class ThirdBoardingFragment : BoardingFragmentBase3<BoardingBinding>() {

    override fun showBoardingImage() {
        binding!!.ivBoarding.setImageResource(2131165536)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding!!
        binding.vvBoarding.apply {
            AppNavigator.setRawVideo(this, requireContext().packageName, 2131820580)
            // Kind must be a boarding kind, since any other value takes the splash branch and
            // fails the cast.
            setOnPreparedListener(VideoPreparedListener(binding, VideoPreparedListener.KIND_BOARDING_3))
        }
    }
}
