/*
 * Shows paid tariff packages as a horizontally paged carousel, with a help paragraph whose last
 * phrase is a link. The host passes a package list through tariffLoad to the view model, and each
 * fScreenState value is rendered into the adapter. A buy tap in the adapter goes to
 * onBuyTariffClicked, and each fBuyPackage id is handed to the activity to open an invoice. Both
 * flows are collected only while the view is at least STARTED.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.v2

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.text.toSpanned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.zenrotia.R
import com.zenrotia.databinding.FragmentNewTariffPackagesV2Binding
import com.zenrotia.ui.payWay.IInvoice
import com.zenrotia.ui.payWay.new_tariff_packages.ITariff
import com.zenrotia.ui.payWay.new_tariff_packages.entities.TariffPackagesScreenState
import com.zenrotia.ui.payWay.new_tariff_packages.v2.adapter.NewTariffAdapterV2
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

class NewTariffPackagesV2Fragment: BaseBindingFragment<FragmentNewTariffPackagesV2Binding>(
    FragmentNewTariffPackagesV2Binding::inflate
), ITariff {

    private val viewModel: NewTariffPackagesV2ViewModel by viewModel<NewTariffPackagesV2ViewModel>()
    private val languageCodeProvider by inject<LanguageCodeProvider>()

    /**
     * Lazy, so the adapter is first built in initViews, after the view model is available; its buy
     * callback is a method reference into the view model.
     */
    private val tariffAdapter: NewTariffAdapterV2 by lazy { NewTariffAdapterV2(viewModel::onBuyTariffClicked) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setObservers()
    }

    override fun onStart() {
        super.onStart()
        // Rebinds every item and, once the ViewPager is laid out, runs the page transformer again,
        // so each page's offset and scale match its current position.
        tariffAdapter.notifyDataSetChanged()
        binding.viewPager.post { binding.viewPager.requestTransform() }
    }

    /**
     * Only forwards the list to the view model; the carousel changes later, when fScreenState
     * emits.
     */
    override fun tariffLoad(list: List<PaidPackageViewModel>) {
        viewModel.tariffsData(list)
    }

    private fun initViews() = with(binding) {
        tvCatalogInfoLabel.text = getString(R.string.new_tariff_packages_catalog_text, "Shop.example")
        tvMobAppLabel.text = getString(R.string.new_tariff_packages_mobile_app_text, "Shop.example")
        tvDetails.apply {
            text = buildAboutBalanceText()
            // ClickableSpan taps in a TextView only fire when a LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
        }

        initViewPager()
    }

    private fun initViewPager() {
        binding.apply {
            viewPager.adapter = tariffAdapter
            // Keeps up to 10 pages bound on each side of the current one, so the partly visible
            // neighbours already exist when they are transformed.
            viewPager.offscreenPageLimit = 10

            val itemVisibleOffset = resources.getDimensionPixelSize(R.dimen.new_tariff_packages_next_item_visible_part)
            val pageOffset = resources.getDimensionPixelSize(R.dimen.new_tariff_packages_page_offset)
            val offsetPx = itemVisibleOffset + pageOffset

            // Pull neighbouring pages in so part of them stays visible, and shrink them slightly
            viewPager.setPageTransformer { page, position ->
                page.translationX = -offsetPx * position
                // Position 0 is the centred page. If offsetPx is 56, a page at position 1 moves 56
                // px left with scaleY 0.85, one at -0.5 moves 28 px right with scaleY 0.925, and
                // one at 2 gets scaleY 0.7.
                page.scaleY = 1 - (0.15f * abs(position))
            }
            // The same pageOffset is passed for both margins.
            val itemDecoration = MarginItemDecoration(pageOffset, pageOffset)
            viewPager.addItemDecoration(itemDecoration)
        }
    }

    private fun setObservers() {
        // Collection stops when the view drops below STARTED and restarts on return. The job
        // belongs to the view lifecycle scope, so it ends when the view is destroyed.
        viewModel.fScreenState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fBuyPackage.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::showInvoiceScreen)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * If the activity is null or does not implement IInvoice, the id is dropped without any
     * message.
     */
    private fun showInvoiceScreen(packageId: Int) {
        ((activity as? IInvoice))?.showInvoice(packageId)
    }

    private fun render(state: TariffPackagesScreenState) {
        // A state with null packages leaves the adapter as it is, so the current list is not
        // cleared.
        state.packages?.let { tariffAdapter.setItems(it) }
    }

    private fun openUrl(url: String) = requireContext().run {
        val color = getCompatColor(R.color.colorAccent)
        // The toolbar uses the accent colour; if the call runs its fallback, the no_app_found
        // toast is shown.
        ChromeTabsUtils.openUrl(this, url, color) { this@NewTariffPackagesV2Fragment.toast(R.string.no_app_found) }
    }

    private fun buildAboutBalanceText(): SpannedString {
        // The current language code is put into the path; the rest of the address is fixed.
        val moreInfoUrl = "https://support.marketplace.example/hc/${languageCodeProvider.getCode()}/articles/" +
                "360011698498-%D0%A7%D1%82%D0%BE-%D1%82%D0%B0%D0%BA%D0%BE%D0%B5-" +
                "%D0%B1%D0%B0%D0%BB%D0%B0%D0%BD%D1%81-"
        val moreString = requireContext().getString(R.string.new_tariff_packages_more_balance_text)
        val aboutBalanceString = requireContext().getString(R.string.new_tariff_packages_new_about_balance_text)
        val moreSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(moreInfoUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                val color = requireContext().getCompatColor(R.color.tariff_v2_link_color)
                // Set before super because ClickableSpan paints the text in ds.linkColor, so the
                // link takes the tariff colour.
                ds.linkColor = color
                super.updateDrawState(ds)
            }
        }
        val more = SpannableStringBuilder()
            .apply {
                append(moreString)
                // The span covers the whole "more" phrase, from 0 to its length.
                setSpan(moreSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.toSpanned()
        // Result: the about-balance text, one space, then the clickable phrase, frozen into an
        // immutable SpannedString.
        return SpannableStringBuilder()
            .apply {
                append(aboutBalanceString)
                append(" ")
                append(more)
            }.let(::SpannedString)
    }

    companion object {
        /**
         * The fully qualified class name.
         */
        val TAG: String = NewTariffPackagesV2Fragment::class.java.name

        fun newInstance() = NewTariffPackagesV2Fragment()
    }
}
