/*
 * Hosts the three-page onboarding pager that OnboardingViewPagerAdapter fills. A page-change
 * listener switches the button label on the last page. The button either advances one page with
 * animation or finishes the activity when no page follows.
 */
package com.zenrotia.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.zenrotia.databinding.ActivityOnboardingAfterRegisterBinding

import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class OnboardingActivity : BaseBindingActivity<ActivityOnboardingAfterRegisterBinding>(
    ActivityOnboardingAfterRegisterBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.adapter = OnboardingViewPagerAdapter(supportFragmentManager, this)
        // Keeps one page on each side of the current one attached. The finish check below relies
        // on this through childCount.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Index 2 is the last of the adapter's three pages, so there the button reads as
                // the start-work action.
                if (position == 2) {
                    binding.btnNextStep.text = getText(com.zenrotia.R.string.begin_work_label)
                } else {
                    binding.btnNextStep.text = getText(com.zenrotia.R.string.next_label)
                }
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        })

        binding.btnNextStep.setOnClickListener {
            // childCount counts the pager's attached child views, not the adapter's pages. With
            // only page views as children and a limit of 1: on page 0 it is 2, and 1 > 1 is false,
            // so the pager advances. On page 1 it is 3, and 2 > 2 is false, so it advances. On
            // page 2 it is 2, and 3 > 1 is true, so the activity finishes.
            if (getItem(1) > binding.viewPager.childCount - 1) {
                finish()
            } else {
                binding.viewPager.setCurrentItem(getItem(1), true)
            }
        }
    }

    /**
     * Returns the current pager index shifted by i. For example, getItem(1) on page 0 is 1.
     */
    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, OnboardingActivity::class.java)
    }
}
