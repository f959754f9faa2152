/*
 * Supplies the onboarding pager with three OnBoardingFragment pages. Each page is built from a
 * localized title, its own position and an illustration. The position passed in selects the
 * fragment's indicator row, so the branch index and the argument have to stay equal.
 */
package com.zenrotia.ui.onboarding

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenrotia.R

class OnboardingViewPagerAdapter(
    manager: FragmentManager, private val context: Context,
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return NUM_ITEMS
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for a position. Positions
     * outside 0..2 yield null, which the trailing !! turns into a NullPointerException, so
     * getCount must stay at 3.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                context.getString(R.string.onboarding_after_register_title_1)
                    .run {
                        OnBoardingFragment.newInstance(
                            this,
                            position,
                            R.drawable.atoms_illustrations_onboarding_marketplace
                        )
                    }
            }
            1 -> {
                context.getString(R.string.onboarding_after_register_title_2)
                    .run {
                        OnBoardingFragment.newInstance(
                            this,
                            position,
                            R.drawable.slice
                        )
                    }
            }
            2 -> {
                context.getString(R.string.onboarding_after_register_title_3)
                    .run {
                        OnBoardingFragment.newInstance(
                            this,
                            position,
                            R.drawable.atoms_ill_onboarding_calendar
                        )
                    }
            }
            else -> null
        }!!
    }

    /**
     * Returns an unlocalized label, for example "Page 1" for position 1.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return "Page $position"
    }

    companion object {
        /**
         * Has to match the three branches in getItem and the last-page index 2 that
         * OnboardingActivity checks.
         */
        private const val NUM_ITEMS = 3
    }
}
