/*
 * Shows tariff packages as a paged carousel with a tab row of goods counts above it, plus a
 * details text holding two links. Package data comes in through tariffLoad and is handed to the
 * view model. The view model answers through three flows, for tabs, screen state and buy events,
 * which observeFlow renders here. Tab choices go back to the view model as the tab's goods count
 * and position. Buy clicks go from the adapter to the view model and come back as a package id
 * that is passed to the host activity.
 */
package com.zenrotia.ui.payWay.new_tariff_packages

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.databinding.FragmentNewTariffPackagesBinding
import com.zenrotia.ui.payWay.IInvoice
import com.zenrotia.ui.payWay.container.ProgressView
import com.zenrotia.ui.payWay.new_tariff_packages.adapter.NewTariffAdapter
import com.zenrotia.ui.payWay.new_tariff_packages.entities.TariffPackagesScreenState
import com.zenrotia.utils.toast
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_ui.adapter.decorators.MarginItemDecoration
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffPackagesFragment :
    BaseBindingFragment<FragmentNewTariffPackagesBinding>(FragmentNewTariffPackagesBinding::inflate), ITariff,
    ProgressView {

    private val viewModel: NewTariffPackagesViewModel by viewModel()
    private val languageCodeProvider: LanguageCodeProvider by inject()
    /**
     * Lazy, so the adapter is first built when initViewPager assigns it. Its click callback goes
     * straight to the view model, which answers through fBuyPackage.
     */
    private val tariffAdapter: NewTariffAdapter by lazy { NewTariffAdapter(viewModel::onBuyTariffClicked) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeFlow()
    }

    /**
     * Called from outside the fragment; the view model's reaction reaches the screen only through
     * the flows collected in observeFlow.
     */
    override fun tariffLoad(list: List<PaidPackageViewModel>) {
        viewModel.tariffsData(list)
    }

    private fun initViews() {
        initViewPager()
        binding.tvDetails.text = buildDetailsText()
        binding.tvDetails.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViewPager() {
        binding.viewPager.apply {
            adapter = tariffAdapter
            // Keeps one page on each side attached, so the neighbours the transformer shifts into
            // view actually exist.
            offscreenPageLimit = 1
            val minItemVisiblePart =
                resources.getDimensionPixelSize(R.dimen.new_tariff_packages_next_item_visible_part)
            val pageOffset = resources.getDimensionPixelSize(R.dimen.new_tariff_packages_page_offset)
            // With, say, a visible part of 40px and an offset of 16px, this is 56px; a page at
            // position 1 moves 56px left, toward the current page.
            val nextItemVisibleOffset = minItemVisiblePart + pageOffset

            // Shifts neighbouring pages so part of them stays visible and shrinks them vertically
            setPageTransformer { page, position ->
                page.translationX = -nextItemVisibleOffset * position
                // Position 0 keeps full height, ±0.5 gives 0.925 and ±1 gives 0.85, so the side
                // pages look smaller.
                page.scaleY = 1 - 0.15f * abs(position)
            }
            // Uses the same pageOffset as the transformer, so the shift and the margins stay in
            // step.
            addItemDecoration(MarginItemDecoration(pageOffset, pageOffset))
        }
    }

    /**
     * The content and the progress bar are switched as a pair, so only one of them is visible at a
     * time.
     */
    override fun showProgress() {
        binding.content.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.content.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun observeFlow() {
        // Each flow is collected in the view lifecycle scope and only while the view is at least
        // STARTED. Collection stops in the background and ends when the view is destroyed.
        viewModel.fTabs.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { showTabs(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fBuyPackage.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { packageId -> showInvoiceScreen(packageId) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fScreenState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null field means "leave as is", so a state can update packages or the tab selection on its
     * own.
     */
    private fun render(state: TariffPackagesScreenState) {
        state.packages?.let { tariffAdapter.setItems(it) }
        // getTabAt returns null for a position out of range, so such a position is ignored. An
        // actual selection change also reaches onTabSelectedListener.
        state.selectTabPosition?.let { position ->
            binding.tlGoodsCount.getTabAt(position)?.select()
        }
    }

    private fun showTabs(tabs: List<Int>?) {
        // A null or empty list keeps whatever tabs are already shown.
        if (tabs.isNullOrEmpty()) {
            return
        }
        // Tabs are rebuilt from scratch on each non-empty list.
        binding.tlGoodsCount.removeAllTabs()

        tabs.forEach { tabItem ->
            val tab = binding.tlGoodsCount.newTab().apply {
                id = View.generateViewId()
                text = requireContext().getString(R.string.new_tariff_packages_goods_format, tabItem.toString())
                // The tag stores the raw count that onTabSelected later parses back into an Int.
                tag = tabItem
            }
            binding.tlGoodsCount.addTab(tab)
        }
        // The listener is attached after the tabs exist. On the first call, TabLayout's automatic
        // selection of the first tab happens before the listener is there, so that selection does
        // not reach the view model.
        binding.tlGoodsCount.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * If the host activity does not implement IInvoice, the buy event is dropped.
     */
    private fun showInvoiceScreen(packageId: Int) {
        (activity as? IInvoice)?.showInvoice(packageId)
    }

    private val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // The tag round-trips through a String, e.g. tag 50 becomes "50" and then 50. It is
            // sent with the tab's index.
            viewModel.onTabSelected((tab.tag.toString().toInt()), tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Produces "<site details> <pay link>", a newline, then "**<balance link> <about balance>".
     * Only the two link texts are clickable.
     */
    private fun buildDetailsText(): SpannedString {
        val languageCode = languageCodeProvider.getCode()
        // The language code from languageCodeProvider is inserted into the path of both URLs.
        val payUrl = "https://support.example/hc/${languageCode}/articles/360011350297"
        val balanceUrl = "https://support.example/hc/${languageCode}/categories/360000779638"

        val balanceUrlText = resources.getString(R.string.new_tariff_packages_balance_url_text)
        val payUrlText = resources.getString(R.string.new_tariff_packages_pay_url_text)
        val sitePayDetailsText = resources.getString(R.string.new_tariff_packages_site_pay_details_text)
        val aboutBalanceText = resources.getString(R.string.new_tariff_packages_about_balance_text)

        val payUrlSpanned = SpannableStringBuilder().apply {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrl(payUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // linkColor is set before super, because ClickableSpan.updateDrawState colours
                    // the text from ds.linkColor and underlines it.
                    ds.linkColor = requireContext().getCompatColor(R.color.tariff_link_color)
                    super.updateDrawState(ds)
                }
            }
            append(payUrlText)
            // The span covers the whole link text, from 0 to the builder's current length.
            setSpan(clickableSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }

        val balanceUrlSpanned = SpannableStringBuilder().apply {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrl(balanceUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = requireContext().getCompatColor(R.color.tariff_link_color)
                    super.updateDrawState(ds)
                }
            }
            append(balanceUrlText)
            setSpan(clickableSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }

        return SpannableStringBuilder().apply {
            append(sitePayDetailsText)
            append(" ")
            append(payUrlSpanned)
            append('\n')
            append("**")
            append(balanceUrlSpanned)
            append(" ")
            append(aboutBalanceText)
        }.let { SpannedString(it) }
    }

    /**
     * Opens the URL with the accent colour; the trailing lambda is the fallback that shows the
     * no_app_found toast.
     */
    private fun openUrl(url: String) {
        ChromeTabsUtils.openUrl(
            requireContext(),
            url,
            requireContext().getCompatColor(R.color.colorAccent)
        ) {
            toast(R.string.no_app_found)
        }
    }

    companion object {
        /**
         * The fully qualified class name, usable as a fragment tag.
         */
        val TAG = NewTariffPackagesFragment::class.java.name
        fun newInstance(): NewTariffPackagesFragment {
            return NewTariffPackagesFragment()
        }
    }
}
