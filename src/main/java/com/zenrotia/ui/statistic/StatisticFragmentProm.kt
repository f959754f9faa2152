/*
 * Shows sales and ProSale advertising statistics for a period the user picks from four tabs:
 * today, yesterday, the last 7 days and the last 30 days. Selecting a tab sends its id and date
 * range to StatisticPromViewModel. The view model's screenState flow is drawn by renderState, and
 * its error flow is shown as toasts. The package type from PackageHelper decides which blocks
 * appear and which labels they carry. onViewCreated must build the views first, then the tabs,
 * with the tab listener registered before any tab is added, and only then start observing the
 * flows.
 */
package com.zenrotia.ui.statistic

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.databinding.ActivityStatisticInfoPromBinding
import com.zenrotia.databinding.StatisticTabItemBinding
import com.zenrotia.ui.statistic.models.TabModel
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.toast
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.DateTimeUtils
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.visible

class StatisticFragmentProm : BaseBindingFragment<ActivityStatisticInfoPromBinding>(
    ActivityStatisticInfoPromBinding::inflate
) {
    private val viewModel: StatisticPromViewModel by viewModel()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initTabLayout()
        observeFlows()
    }

    private fun initViews() {
        // These currency-suffixed labels stay only for "none" and "site_only". The two
        // set*UIChanges methods overwrite all three labels for every other package type.
        binding.tvLeftMoneyLabelProsale.text =
            getString(R.string.prosale_budget_label) + ", грн"  // Здесь пока захардкодено название валюты
        binding.tvAllShowsLabelCatalogProsale.text =
            getString(R.string.catalog_prosale_label) + ", грн"  // Здесь пока захардкодено название валюты
        binding.tvAllShowsLabelBonusProsale.text =
            getString(R.string.bonus_label) + ", грн"

        val packageType = PackageHelper().getPackageType

        // Only "site_only" hides the buy row and the ProSale card. Every other value, including
        // unknown ones, shows them.
        binding.rlBuy.visibility =
            if (packageType != "site_only") View.VISIBLE else View.GONE
        binding.cvProsale.visibility =
            if (packageType != "site_only") View.VISIBLE else View.GONE

        // Packages without ProSale keep the default labels
        when (packageType) {
            "none" -> {
            }
            "site_only" -> {
            }
            "future_cpa" -> {
                // future_cpa gets the same labels as past_mix and also reveals tvPlusSite.
                setFutureCPAUIChanges()
            }
            "past_mix" -> {
                setPastMixUIChanges()
            }
            else -> {
                // Any package type not listed above is treated like past_mix.
                setPastMixUIChanges()
            }
        }
    }

    private fun initTabLayout() {
        val languageCode = languageCodeProvider.getCode()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the current tab does nothing, so it never triggers a reload.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The !! holds because addCustomTab gives every tab a customView with a tv_title.
                tab.customView!!.findViewById<TextView>(R.id.tv_title)
                    .setTextColor(requireContext().getCompatColor(R.color.hint))
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryB))
                // The tag is the TabModel stored by addCustomTab. Tabs added any other way would
                // fail this cast.
                val dateStart = (tab.tag as TabModel).start_date
                val dateEnd = (tab.tag as TabModel).end_date
                val tabId = (tab.tag as TabModel).id
                viewModel.onTabSelected(tabId, dateStart, dateEnd)
                // The visits and viewed-goods rows are hidden only on the today tab (id 0).
                showVisitsAndViewsData(tabId != 0)
            }
        })

        val todayTabName = getString(R.string.today_label)
        // Start and end are both today's short date, so the range is a single day.
        val todayTabStartDate = getFormattedTimeNow(languageCode)
        val todayTabEndDate = getFormattedTimeNow(languageCode)
        addCustomTab(TabModel(0, todayTabName, todayTabStartDate, todayTabEndDate), true)

        val yesterdayTabName = getString(R.string.yesterday_label)
        val yesterdayTabStartDate = getFormattedDateWithDaysBefore(languageCode, DAYS_COUNT_YESTERDAY)
        val yesterdayTabEndDate = getFormattedDateWithDaysBefore(languageCode, DAYS_COUNT_YESTERDAY)
        addCustomTab(TabModel(1, yesterdayTabName, yesterdayTabStartDate, yesterdayTabEndDate))

        val sevenDaysTabName = getString(R.string.seven_days_label)
        // Six days back plus today gives seven dates inclusive. For example, if today is the 10th,
        // the range runs from the 4th to the 10th.
        val sevenDaysTabStartDate= getFormattedDateWithDaysBefore(languageCode, DAYS_COUNT_7)
        val sevenDaysTabEndDate = getFormattedTimeNow(languageCode)
        addCustomTab(TabModel(2, sevenDaysTabName, sevenDaysTabStartDate, sevenDaysTabEndDate))

        val monthTabName = getString(R.string.month_label)
        // Twenty-nine days back plus today gives thirty dates inclusive.
        val monthTabStartDate = getFormattedDateWithDaysBefore(languageCode, DAYS_COUNT_30)
        val monthTabEndDate = getFormattedTimeNow(languageCode)
        addCustomTab(TabModel(3, monthTabName, monthTabStartDate, monthTabEndDate))

        // TabLayout already selects the first tab added, and the listener reports that selection.
        // This call on tab 0 then counts as a reselection, which is ignored.
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun observeFlows() {
        // Collection is tied to the view's lifecycle. It pauses when the view drops below STARTED,
        // resumes when it returns, and ends when the view is destroyed.
        viewModel.screenState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { renderState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.error
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showError(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderState(state: StatisticPromState) {
        // Each counter below is drawn in textColor when positive and in grey when zero or
        // negative.
        binding.progressBar.isVisible = state.isProgressVisible
        binding.tvBadge.isVisible = state.isVisibleBadge

        val color = requireContext().getCompatColor(R.color.textColor)
        val grey = requireContext().getCompatColor(R.color.grey)

        binding.tvOrders.text = state.ordersCount.toString()
        val orderColor = if (state.ordersCount > 0) color else grey
        binding.tvOrders.setTextColor(orderColor)

        // The active-orders color follows ordersCount, not completedOrders. With zero orders it is
        // grey whatever completedOrders holds.
        binding.tvActiveOrders.setTextColor(orderColor)
        binding.tvActiveOrders.text = state.completedOrders.toString()

        binding.tvLeftMoneyProsale.setTextColor(
            if (state.proSaleBudget > 0) color else grey
        )
        binding.tvLeftMoneyProsale.text =
            formatCount(state.proSaleBudget)

        binding.tvAllShows.setTextColor(
            if (state.visitsCount > 0) color else grey
        )
        binding.tvAllShows.text =
            formatCount(state.visitsCount)

        binding.tvAllTransitions.setTextColor(
            if (state.viewedGoodsCount > 0) color else grey
        )
        binding.tvAllTransitions.text =
            formatCount(state.viewedGoodsCount)

        binding.tvActiveOrdersProsale.setTextColor(
            if (state.activeAds > 0) color else grey
        )
        binding.tvActiveOrdersProsale.text =
            formatCount(state.activeAds)

        binding.tvAllShowsProsale.setTextColor(
            if (state.totalImpressions > 0) color else grey
        )
        binding.tvAllShowsProsale.text =
            formatCount(state.totalImpressions)

        binding.tvAllTransitionsProsale.setTextColor(
            if (state.totalTransitions > 0) color else grey
        )
        binding.tvAllTransitionsProsale.text =
            formatCount(state.totalTransitions)

        binding.tvAllShowsCatalogProsale.setTextColor(
            if (state.catalogProSale > 0) color else grey
        )
        binding.tvAllShowsCatalogProsale.text =
            formatCount(state.catalogProSale)

        binding.tvAllShowsBonusProsale.setTextColor(
            if (state.bonus > 0) color else grey
        )
        binding.tvAllShowsBonusProsale.text =
            formatCount(state.bonus)
    }

    private fun showError(error: String) {
        toast(error)
    }

    private fun showVisitsAndViewsData(isShow: Boolean) {
        // The divider is hidden together with the two rows.
        binding.rlAllShows.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rlAllTransitions.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.divider.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setFutureCPAUIChanges() {
        // These labels replace the currency-suffixed ones set in initViews. The catalog row is
        // relabelled as the budget balance.
        binding.tvLeftMoneyLabelProsale.text = getString(R.string.prosale_budget_label)
        binding.tvAllShowsLabelCatalogProsale.text = getString(R.string.budget_balance_label)
        binding.tvAllShowsLabelBonusProsale.text = getString(R.string.bonus_label)
        binding.tvPlusSite.visible()
    }

    private fun setPastMixUIChanges() {
        binding.tvLeftMoneyLabelProsale.text = getString(R.string.prosale_budget_label)
        binding.tvAllShowsLabelCatalogProsale.text = getString(R.string.budget_balance_label)
        binding.tvAllShowsLabelBonusProsale.text = getString(R.string.bonus_label)
    }

    private fun addCustomTab(tabModel: TabModel, isFirst: Boolean = false) {
        val tabView = StatisticTabItemBinding.inflate(layoutInflater)
        // Kotlin's uppercase() uses the root locale, so the title casing does not depend on the
        // device language.
        tabView.tvTitle.text = tabModel.name.uppercase()
        // isFirst only sets the starting color. After that, the selection listener recolors titles
        // as tabs change.
        val color = if (isFirst) R.color.colorPrimaryB else R.color.hint
        tabView.tvTitle.setTextColor(requireContext().getCompatColor(color))
        val newTab = binding.tabLayout.newTab().apply {
            customView = tabView.root
            tag = tabModel
        }
        binding.tabLayout.addTab(newTab)
    }

    private fun formatCount(input: Float): String {
        // The '.' separator is forced so the output does not follow the device locale's decimal
        // mark.
        val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply { decimalSeparator = '.' }
        // The pattern keeps at most two fraction digits, rounded half-even, with no grouping. For
        // example, 1234.5f gives "1234.5", 3f gives "3" and 0.125f gives "0.12". Because the
        // pattern asks for no minimum integer digits, 0.5f comes out as ".5", while zero still
        // prints "0".
        val decimal = DecimalFormat("##.##", otherSymbols).apply {
            minimumFractionDigits = 0
        }
        return decimal.format(input)
    }

    /**
     * The locale parameter receives the language code from LanguageCodeProvider.
     */
    private fun getFormattedTimeNow(locale: String): String = dateFormatter.format(
        timeMillis = DateTimeUtils.getCurrentTimeStamp(),
        format = DateFormat.SHORT_DATE,
        locale = locale
    )

    /**
     * The timestamp is daysCount days before now, formatted as a short date. Only the date part
     * reaches the tab.
     */
    private fun getFormattedDateWithDaysBefore(locale: String, daysCount: Int): String = dateFormatter.format(
        timeMillis = DateTimeUtils.getTimeStampWithDaysBefore(daysCount),
        format = DateFormat.SHORT_DATE,
        locale = locale
    )

    companion object {
        private const val DAYS_COUNT_YESTERDAY = 1
        // The value is 6 rather than 7 because today counts as the seventh day.
        private const val DAYS_COUNT_7 = 6
        // The value is 29 rather than 30 because today counts as the thirtieth day.
        private const val DAYS_COUNT_30 = 29
        // Written by newInstance; nothing in this class reads it back.
        private const val ARG_POSITION = "posType"
        private val TAG: String = StatisticFragmentProm::class.java.simpleName

        // The position is stored in the arguments bundle under ARG_POSITION. The fragment's
        // behavior does not depend on it.
        fun newInstance(position: Int): StatisticFragmentProm {
            val fragment = StatisticFragmentProm()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }

        // Returns the class's simple name, which is held once in TAG.
        fun getTAG(): String {
            return TAG
        }
    }
}
