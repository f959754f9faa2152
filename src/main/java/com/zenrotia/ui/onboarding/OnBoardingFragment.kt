/*
 * Shows one onboarding page: a title, an illustration and one of three position indicator rows.
 * newInstance puts the three values into the arguments bundle, onCreate copies them into fields,
 * and onViewCreated binds them to the views. It also shrinks the image on short displays.
 */
package com.zenrotia.ui.onboarding

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout

import com.zenrotia.databinding.FragmentOnboardingAfterRegisterBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp

import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class OnBoardingFragment : BaseBindingFragment<FragmentOnboardingAfterRegisterBinding>(
    FragmentOnboardingAfterRegisterBinding::inflate
) {

    /**
     * Has no default, so it must be read in onCreate before onViewCreated binds it to the title
     * view.
     */
    private lateinit var title: String
    private var position = 0
    private var imageResource: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is meant to be built through newInstance. The non-null assertion throws
        // when the stored title is null, which newInstance allows because it accepts a nullable
        // title.
        if (arguments != null) {
            title = requireArguments().getString(ARG_TITLE)!!
            position = requireArguments().getInt(ARG_POSITION)
            imageResource = requireArguments().getInt(ARG_IMAGE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textOnboardingTitle.text = title
        binding.imageOnboarding.setImageResource(imageResource)
        // Exactly one indicator row is made visible for positions 0, 1 and 2. Any other value
        // leaves every row as the layout declares it.
        when (position) {
            0 -> {
                binding.positionOneLl.visible()
                binding.positionTwoLl.gone()
                binding.positionThreeLl.gone()
            }
            1 -> {
                binding.positionOneLl.gone()
                binding.positionTwoLl.visible()
                binding.positionThreeLl.gone()
            }
            2 -> {
                binding.positionOneLl.gone()
                binding.positionTwoLl.gone()
                binding.positionThreeLl.visible()
            }
        }

        // getRealMetrics fills in the full physical display size, system bars included. With no
        // activity the metrics stay at zero, so heightPixels is 0 and the small-image branch runs.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        // On displays shorter than 1400 px, the image gets new 200×112 dp params with 80/20 dp
        // margins. These params replace any layout rules the view had before.
        if (displayMetrics.heightPixels < 1400) {
            val layoutParams = RelativeLayout.LayoutParams(200.dp, 112.dp).apply {
                setMargins(80.dp, 20.dp, 80.dp, 20.dp)
            }
            binding.imageOnboarding.layoutParams = layoutParams
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_POSITION = "position"
        private const val ARG_IMAGE = "image"

        fun newInstance(title: String?, position: Int, imageResource: Int): OnBoardingFragment {
            val fragment = OnBoardingFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_POSITION, position)
                putInt(ARG_IMAGE, imageResource)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
