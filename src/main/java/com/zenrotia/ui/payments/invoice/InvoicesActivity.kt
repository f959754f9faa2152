/*
 * Shows invoices on two tabbed pages, each an InvoiceListFragment that receives the same optional
 * invoice id from the launching intent. The id is read in onCreate before init builds the pager,
 * because the pages are created with it. Selecting a tab logs an analytics event for that page,
 * and the first page's event is also logged once at startup. A successful activity result with
 * data is passed on to the fragment of the page now shown, and progress callbacks do nothing here.
 */
package com.zenrotia.ui.payments.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.ActivityInvoicesBinding
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class InvoicesActivity :
    BaseBindingActivity<ActivityInvoicesBinding>(ActivityInvoicesBinding::inflate), InvoicesView {

    /**
     * Stays null when the intent carried no id, and that null is handed unchanged to both pages.
     */
    var invoiceId: String? = null

    companion object {
        const val TAG = "InvoicesActivity"
        private const val EXTRA_INVOICE_ID = "invoice_id"
        /**
         * The extra is put even when invoiceId is null, so getStringExtra later returns null for
         * it.
         */
        fun newIntent(
            context: Context,
            invoiceId: String? = null
        ) = Intent(context, InvoicesActivity::class.java).putExtra(EXTRA_INVOICE_ID, invoiceId)
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showError(text: String) {
        toast(text)
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.elevation = 0f
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        // Must come before init(), since setupViewPager passes this value into both fragments.
        invoiceId = intent.getStringExtra(EXTRA_INVOICE_ID)
        init()
    }

    private fun init() {
        setupViewPager(binding.viewpager)
        // Runs after setupViewPager has set the adapter, so the tabs take their labels from
        // Adapter.getPageTitle.
        binding.resultTabs.setupWithViewPager(binding.viewpager)
        binding.resultTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    // Positions follow the order of addFragment calls: 0 is the page built with
                    // false, 1 the page built with true; any other position logs nothing.
                    when (tab.position) {
                        0 -> FirebaseAnalytics.getInstance(this@InvoicesActivity)
                            .logEvent("payment_page_bills_unpaid", bundle)
                        1 -> FirebaseAnalytics.getInstance(this@InvoicesActivity)
                            .logEvent("payment_page_bills_paid", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // The listener only reacts to later selections, so the page shown first gets its event
        // logged here; analytics failures are only logged and never stop the screen.
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            FirebaseAnalytics.getInstance(this).logEvent("payment_page_bills_unpaid", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = Adapter(this.supportFragmentManager)
        adapter.addFragment(
            InvoiceListFragment.newInstance(false, invoiceId),
            getString(R.string.not_pay_bills_label)
        )
        adapter.addFragment(
            InvoiceListFragment.newInstance(true, invoiceId),
            getString(R.string.pay_bills_label)
        )
        binding.viewpager.adapter = adapter
    }

    /**
     * Keeps two parallel lists in step, so index i in each refers to the same page and title;
     * addFragment is the only way in.
     */
    class Adapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        override fun getItem(position: Int) = mFragmentList[position]
        override fun getCount() = mFragmentList.size
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int) = mFragmentTitleList[position]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, or that have no data, are neither handled here nor
        // passed on.
        if (resultCode == RESULT_OK && data != null) {
            // instantiateItem for the current position returns the fragment for the page on
            // screen, which then receives the result.
            try {
                (binding.viewpager.adapter?.instantiateItem(
                    binding.viewpager,
                    binding.viewpager.currentItem
                ) as? Fragment)
                    ?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> ${e}")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, but the call still falls through to super and its return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
