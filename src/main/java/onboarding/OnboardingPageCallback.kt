package onboarding

import androidx.viewpager2.widget.ViewPager2
import binding.ActivityBoardingBinding
import com.misalio.imageconverter.ui.onboarding.OnboardingActivity

/**
 * The page callback the onboarding pager registers. The dots follow the pager through
 * DotsIndicator.attachTo, and Next reads the current item itself, so a page change needs
 * nothing more here.
 */
class OnboardingPageCallback(val binding: ActivityBoardingBinding, val activity: OnboardingActivity) :
    ViewPager2.OnPageChangeCallback()
