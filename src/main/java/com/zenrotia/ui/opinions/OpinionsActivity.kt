/*
 * Shows one opinions section fragment at a time below a custom dropdown that switches between
 * company opinion lists. onCreate puts two entries (types 0 and 1) in typeList, selects the first,
 * restores or creates the container fragment, and wires the clicks. Opening the dropdown inflates
 * one row per entry. Tapping a row updates the header, closes the dropdown, records the selection
 * and replaces the container fragment. Activity results that carry RESULT_OK and data are passed
 * on to whichever fragment sits in the container.
 */
package com.zenrotia.ui.opinions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.databinding.ActivityOpinionsBinding
import com.zenrotia.ui.opinions.company.CompanyOpinionsFragment
import com.zenrotia.ui.opinions.product.ProductOpinionsFragment
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import java.util.Locale

class OpinionsActivity : BaseBindingActivity<ActivityOpinionsBinding>(ActivityOpinionsBinding::inflate),
  OpinionsView {

  /**
   * Only openSpinner flips this flag, and it decides whether the next call opens or closes the
   * list.
   */
  private var isSpinnerOpen = false

  private val typeList: MutableList<OpinionsTypeModel> = mutableListOf()
  /**
   * addStatuses compares this entry's type with each row's type to choose the medium font for the
   * selected row.
   */
  private var selectedTypeList: OpinionsTypeModel? = null

  private var mCurrentSectionFragment: Fragment? = null
  private var mCompanyOpinionsFragment: CompanyOpinionsFragment? = null
  private var mProductOpinionsFragment: ProductOpinionsFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    typeList.add(OpinionsTypeModel(getString(R.string.about_company_label).lowercase(Locale.getDefault()), 0))
    typeList.add(OpinionsTypeModel(getString(R.string.about_company_bigl_label).lowercase(Locale.getDefault()), 1))

    selectedTypeList = typeList[0]

    initializeAndRestoreFragments(savedInstanceState)

    binding.flBackground.setOnClickListener { openSpinner() }
    binding.spinnerHeaderMain.setOnClickListener { openSpinner() }

    binding.ivBack.setOnClickListener { onBackPressed() }

    // This runs after the restore step, so the container always ends up with a new non-bigl
    // company fragment, even when one was just restored or added.
    navigateToCompanySection(false)
  }

  override fun setTitle(title: CharSequence) {
    // Framework title is intentionally ignored
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // No options menu items
    return true
  }

  /**
   * Opening sets the list height to WRAP_CONTENT, rebuilds the rows and shows the overlay. Closing
   * clears the rows, sets the height to 0 and hides the overlay. The overlay's own click also
   * calls this, so tapping outside the list closes it.
   */
  private fun openSpinner() {
    val layoutParams = binding.svStatuses.layoutParams
    if (!isSpinnerOpen) {
      isSpinnerOpen = true
      binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.drawable.ic_arrow_drop_up_white_24dp_wrapped, 0
      )
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      addStatuses(binding.lvStatuses)
      binding.flBackground.visible()
    } else {
      isSpinnerOpen = false
      binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.drawable.ic_arrow_drop_down_white_24dp_wrapped, 0
      )
      binding.lvStatuses.removeAllViewsInLayout()
      layoutParams.height = 0
      binding.flBackground.gone()
    }
  }

  /**
   * The rows are rebuilt from typeList on every open, so the highlighted row follows
   * selectedTypeList as it is at that moment.
   */
  private fun addStatuses(lvStatuses: LinearLayout) {
    lvStatuses.removeAllViewsInLayout()
    if (typeList.size > 0) {
      for (model in typeList) {
        val view = LayoutInflater
          .from(this)
          .inflate(R.layout.lv_choice_type_opinion_item, binding.lvStatuses, false)

        val tvName = view.findViewById<TextView>(R.id.tvName)
        tvName.text = model.title_plural
        if (selectedTypeList?.type == model.type) {
          tvName.setFont(R.font.roboto_medium)
        } else {
          tvName.setFont(R.font.roboto_regular)
        }

        // The list is open while a row is tappable, so openSpinner closes it and clears the rows
        // before the selection changes. For example, tapping the second row (type 1) calls
        // navigateToCompanySection(true).
        view.setOnClickListener {
          binding.tvName.text = model.title_plural
          openSpinner()
          this.selectedTypeList = model
          when (model.type) {
            0 -> {
              navigateToCompanySection(false)
            }
            1 -> {
              navigateToCompanySection(true)
            }
            2 -> {
              navigateToProductSection()
            }
          }
        }

        binding.lvStatuses.addView(view)
      }

    }
  }


  /**
   * Each call builds a new fragment instead of reusing the stored one, and the replace removes the
   * previous fragment.
   */
  private fun navigateToCompanySection(isBigl: Boolean) {
    mCompanyOpinionsFragment = CompanyOpinionsFragment.newInstance(isBigl)
    addSectionFragment(mCompanyOpinionsFragment!!, COMPANY_OPINIONS_TAG)
  }

  private fun navigateToProductSection() {
    mProductOpinionsFragment = ProductOpinionsFragment.newInstance(false)
    addSectionFragment(mProductOpinionsFragment!!, PRODUCT_OPINIONS_TAG)
  }

  /**
   * On recreation this looks up both fragments by tag. If either tag is missing, the non-null cast
   * throws, the catch logs it, and the empty-container check is skipped. A fresh start just adds
   * the default company section.
   */
  private fun initializeAndRestoreFragments(savedInstanceState: Bundle?) {
    try {
      val fragmentManager = supportFragmentManager
      if (savedInstanceState != null) {
        mCompanyOpinionsFragment = fragmentManager.findFragmentByTag(COMPANY_OPINIONS_TAG) as CompanyOpinionsFragment
        mProductOpinionsFragment = fragmentManager.findFragmentByTag(PRODUCT_OPINIONS_TAG) as ProductOpinionsFragment
        mCurrentSectionFragment = when {
          isCurrentFragment(mCompanyOpinionsFragment) -> mCompanyOpinionsFragment
          isCurrentFragment(mProductOpinionsFragment) -> mProductOpinionsFragment
          else -> mCurrentSectionFragment
        }
      }

      val fragmentById = fragmentManager.findFragmentById(R.id.section_container_layout)
      if (fragmentById == null) {
        navigateToCompanySection(false)
      }
    } catch (e: Exception) {
      Log.e(TAG, "initializeAndRestoreFragments >>> $e")
    }
  }

  /**
   * A fragment counts as current when it exists and is not hidden.
   */
  private fun isCurrentFragment(sectionContainerFragment: Fragment?): Boolean {
    return sectionContainerFragment != null && !sectionContainerFragment.isHidden
  }

  /**
   * commitNowAllowingStateLoss runs synchronously, so findFragmentById sees the new fragment at
   * once, and it does not throw once state has been saved.
   */
  private fun addSectionFragment(sectionContainerFragment: Fragment, tag: String) {
    try {
      mCurrentSectionFragment = sectionContainerFragment
      val manager = supportFragmentManager
      val transaction = manager.beginTransaction()
      transaction.replace(R.id.section_container_layout, sectionContainerFragment, tag)
      transaction.commitNowAllowingStateLoss()
    } catch (e: Exception) {
      Log.e(TAG, "addSectionFragment >>> " + e.message)
    }
  }

  override fun noNetwork() {
    noNetworkSnackbar()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results and results without data stop here and never reach the fragment.
    if (Activity.RESULT_OK == resultCode && data != null) {
      try {
        supportFragmentManager.findFragmentById(R.id.section_container_layout)
          ?.onActivityResult(requestCode, resultCode, data)
      } catch (e: Exception) {
        Log.e(TAG, "onActivityResult >>> $e")
      }
    }
  }

  companion object {
    private val TAG = OpinionsActivity::class.java.name
    private const val COMPANY_OPINIONS_TAG = "COMPANY_OPINIONS_TAG"
    private const val PRODUCT_OPINIONS_TAG = "PRODUCT_OPINIONS_TAG"

    /**
     * This builds an explicit intent with no extras.
     */
    fun newIntent(context: Context): Intent = Intent(context, OpinionsActivity::class.java)
  }
}
