/*
 * Feeds a ViewPager2 a fixed count of three pages and creates a new fragment for each position it
 * is asked for.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The three onboarding pages. */
class OnboardingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 3

    /**
     * Any position other than 0 or 1 gets ThirdBoardingFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FirstBoardingFragment()
        1 -> SecondBoardingFragment()
        else -> ThirdBoardingFragment()
    }
}
