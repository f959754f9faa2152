/*
 * Shows order, ProSale and visit statistics for one of four date ranges, chosen by tabs built in
 * initTab. Each tab carries a TabModel in its tag, and selecting it clears the counters, stores
 * the range in startDate, endDate and choice, and fires the order, ProSale and hits requests
 * through the inner DataLoader. The DataLoader callbacks write the results into the binding,
 * painting a value in the text colour when it is above zero and grey otherwise. Order pages arrive
 * one at a time and collect in listOrders until the last page, when the active-order count is
 * computed. The DataLoader must exist before onViewCreated, so it is created in onCreate.
 */
package com.zenrotia.ui.statistic

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.OrdersResponse
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.databinding.ActivityStatisticInfoBinding
import com.zenrotia.ui.payWay.container.ProgressView
import com.zenrotia.ui.statistic.models.StatisticModel
import com.zenrotia.ui.statistic.models.StatisticModelIO
import com.zenrotia.ui.statistic.models.StatisticProSaleModel
import com.zenrotia.ui.statistic.models.TabModel
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.DateTimeUtils
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatColor

class StatisticFragment :
    BaseBindingFragment<ActivityStatisticInfoBinding>(ActivityStatisticInfoBinding::inflate),
    ProgressView {
    /**
     * Id of the selected tab's TabModel, 0 to 3; setResultHitsHosts uses it to pick the row of
     * summary_stats to show.
     */
    private var choice = 0
    /**
     * Created in onCreate and used by the tab listener and by onLoadOrders for follow-up page
     * requests; the listener and onStop dereference it with !!.
     */
    private var dataLoader: DataLoader? = null
    /**
     * Last StatisticModel handed to DataLoader.onLoad.
     */
    private var hitsHosts: StatisticModel? = null
    /**
     * Day bounds of the selected tab, kept so onLoadOrders can request later pages of the same
     * range.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Status id that onLoadOrders counts as an active order.
     */
    private val choiceStatus = 3
    /**
     * Orders from every page fetched so far for the current tab; cleared on each tab selection so
     * pages of different ranges never mix.
     */
    private val listOrders = ArrayList<OrderModel>()

    /**
     * Period names passed to requestHitsHostsIO, matched to tab ids 0 to 3 in onTabSelected.
     */
    private val today: String = "today"
    private val yesterday: String = "yesterday"
    private val week: String = "week"
    private val month: String = "month"
    /**
     * Request parameter keys for the paged order query.
     */
    private val dateEnd: String = "date_end"
    private val dateStart: String = "date_start"
    private val page: String = "page"

    private val apiService: ApiInterface by inject()
    private val statisticApiInterface: ApiInterfaceStatisticIO by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOrders.clear()
        val companySettings = companySettingsRepository.companySettings()
        // A company manager skips this block and keeps the badge visibility the layout sets; for
        // any other role every branch below sets the badge to GONE, including a null settings
        // object.
        if (!companySettings.isContainsRole(UserRole.COMPANY_MANAGER)) {
            if (companySettings == null || companySettings.isPackagePaid) {
                companySettings?.let {
                    if (it.packageId != null && it.packageId == 0L) {
                        binding.tvBadge.visibility = View.GONE
                    } else {
                        binding.tvBadge.visibility = View.GONE
                    }
                } ?: run {
                    binding.tvBadge.visibility = View.GONE
                }
            } else {
                binding.tvBadge.visibility = View.GONE
            }
        }

        binding.tvLeftMoneyLabelProsale.text = "${getString(R.string.statistic_balance_label)} грн"
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Without a network the selection ends here, so the counters, title colour and
                    // stored range keep their previous values.
                    if (!NetworkUtil.isNetworkAvailable()) return
                    // Zeroes all eight counters first, so values from the previous range are not
                    // shown while the new requests run.
                    resetViewCounters()
                    val textViewTitle = tab.customView!!.findViewById<View>(R.id.tv_title) as TextView
                    textViewTitle.setTextColor(requireContext().getCompatColor(R.color.colorPrimaryB))
                    showProgress()
                    listOrders.clear()
                    // Asks for page 1 only; onLoadOrders chains the remaining pages. Time suffixes
                    // widen the day bounds to whole days, e.g. a start of D becomes "D 00:00" and
                    // an end of D becomes "D 23:59".
                    dataLoader!!.requestOrders(HashMap<String, Any>().apply {
                        put(page, 1)
                        put(dateStart, (tab.tag as TabModel).start_date + " 00:00")
                        put(dateEnd, (tab.tag as TabModel).end_date + " 23:59")
                    })

                    // The ProSale query takes the bare dates, without the time suffixes the order
                    // query uses.
                    dataLoader!!.requestProSale(HashMap<String, Any>().apply {
                        put("from", (tab.tag as TabModel).start_date)
                        put("to", (tab.tag as TabModel).end_date)
                    })

                    // Stored after the requests are sent but before any callback can run on the
                    // main thread, so onLoadOrders sees these values when it builds the next page
                    // request.
                    startDate = (tab.tag as TabModel).start_date
                    endDate = (tab.tag as TabModel).end_date
                    choice = (tab.tag as TabModel).id
                    // Tab ids map to the period names one to one; an id outside 0 to 3 sends no
                    // hits request.
                    when (choice) {
                        0 -> dataLoader?.requestHitsHostsIO(today, "prom")
                        1 -> dataLoader?.requestHitsHostsIO(yesterday, "prom")
                        2 -> dataLoader?.requestHitsHostsIO(week, "prom")
                        3 -> dataLoader?.requestHitsHostsIO(month, "prom")
                    }
                    // The visits and views rows are hidden only for the today tab, id 0.
                    showVisitsAndViewsData(choice != 0)
                }

                // Returns the title of the tab being left to the hint colour, mirroring the
                // highlight set in onTabSelected.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val textViewTitle = tab.customView!!.findViewById<View>(R.id.tv_title) as TextView
                    textViewTitle.setTextColor(requireContext().getCompatColor(R.color.hint))
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

        // The listener is attached before the tabs are added. TabLayout selects the first tab
        // added, which runs onTabSelected for the today tab.
        initTab()
        binding.tabLayout.getTabAt(0)?.select()
        // Sends the today hits request directly, without going through the listener.
        dataLoader?.requestHitsHostsIO(today, "prom")
        // Tints every statistic icon with the accent colour through a MULTIPLY filter on its
        // drawable.
        val colorIcon = requireContext().getCompatColor(R.color.colorAccent)
        binding.ivOrders.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
        binding.ivActiveOrders.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
        binding.ivAllShows.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
        binding.ivAllTransitions.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)

        binding.ivLeftMoneyProsale.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
        binding.ivActiveOrdersProsale.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
        binding.ivAllShowsProsale.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
        binding.ivAllTransitionsProsale.drawable.setColorFilter(colorIcon, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Toggles the visits row, the transitions row and the divider together.
     */
    private fun showVisitsAndViewsData(isShow: Boolean) {
        binding.rlAllShows.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rlAllTransitions.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.divider.visibility = if (!isShow) View.GONE else View.VISIBLE
    }

    /**
     * Resets only the text of the counters, not their colour. The callbacks set both text and
     * colour when data arrives.
     */
    private fun resetViewCounters() {
        binding.tvOrders.text = "0"
        binding.tvActiveOrders.text = "0"
        binding.tvAllShows.text = "0"
        binding.tvAllTransitions.text = "0"

        binding.tvLeftMoneyProsale.text = "0"
        binding.tvActiveOrdersProsale.text = "0"
        binding.tvAllShowsProsale.text = "0"
        binding.tvAllTransitionsProsale.text = "0"
    }

    /**
     * Builds the four range tabs in id order 0 to 3, with only the first drawn highlighted. Dates
     * use the current language code. The seven-day and month tabs end today and start 6 and 29
     * days back, so each spans 7 and 30 calendar days counting today.
     */
    private fun initTab() {
        val locale = languageCodeProvider.getCode()
        addCustomTab(
            TabModel(
                0,
                getString(R.string.today_label),
                getFormattedTimeNow(locale = locale),
                getFormattedTimeNow(locale = locale)
            ), true
        )
        addCustomTab(
            TabModel(
                1,
                getString(R.string.yesterday_label),
                getFormattedDateWithDaysBefore(locale = locale, DAYS_COUNT_YESTERDAY),
                getFormattedDateWithDaysBefore(locale = locale, DAYS_COUNT_YESTERDAY)
            ), false
        )
        addCustomTab(
            TabModel(
                2,
                getString(R.string.seven_days_label),
                getFormattedDateWithDaysBefore(locale = locale, DAYS_COUNT_7),
                getFormattedTimeNow(locale = locale)
            ), false
        )
        addCustomTab(
            TabModel(
                3,
                getString(R.string.month_label),
                getFormattedDateWithDaysBefore(locale = locale, DAYS_COUNT_30),
                getFormattedTimeNow(locale = locale)
            ), false
        )
    }

    /**
     * Inflates a custom tab view, writes the upper-cased name into tv_title and stores the
     * TabModel in the tab tag, where onTabSelected reads the range and id back.
     */
    private fun addCustomTab(tabModel: TabModel, is_first: Boolean = false) {
        val settab = LayoutInflater.from(requireContext())
            .inflate(R.layout.statistic_tab_item, null) as LinearLayout
        val tvTitle = settab.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = tabModel.name.uppercase()
        if (is_first) {
            tvTitle.setTextColor(requireContext().getCompatColor(R.color.colorPrimaryB))
        } else {
            tvTitle.setTextColor(requireContext().getCompatColor(R.color.hint))
        }
        val firstTab = binding.tabLayout.newTab()
        firstTab.customView = settab
        firstTab.tag = tabModel
        binding.tabLayout.addTab(firstTab)
    }

    /**
     * The loader is built here, where requireContext is already valid, because its constructor
     * needs the context and onViewCreated uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataLoader = DataLoader()
    }

    /**
     * Hands the loader its onDestroyView when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        dataLoader!!.onDestroyView()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    /**
     * Reads the hit and host figures from summary_stats, which needs at least four rows. For
     * choice 2 it reads row 2, taking element 0 as shows and element 1 as transitions. A choice
     * outside 0 to 3 falls back to row 0. A null row or a non-Number element throws, and the catch
     * only logs it, leaving the counters grey.
     */
    private fun setResultHitsHosts(resultIO: StatisticModel?) {
        val colorGray = requireContext().getCompatColor(R.color.grey)
        val colorBlack = requireContext().getCompatColor(R.color.textColor)
        try {
            // The order counters are also turned grey here, although this method writes only the
            // two visit counters.
            binding.tvAllShows.setTextColor(colorGray)
            binding.tvAllTransitions.setTextColor(colorGray)
            binding.tvOrders.setTextColor(colorGray)
            binding.tvActiveOrders.setTextColor(colorGray)
            if (resultIO != null) {
                if (resultIO.summary_stats != null && resultIO.summary_stats.size >= 4) {
                    val index = if (choice in 0..3) choice else 0
                    val first = resultIO.summary_stats[index]!![0] as Number
                    if (first.toInt() > 0) {
                        binding.tvAllShows.setTextColor(colorBlack)
                    }
                    val second = resultIO.summary_stats[index]!![1] as Number
                    if (second.toInt() > 0) {
                        binding.tvAllTransitions.setTextColor(colorBlack)
                    }

                    binding.tvAllShows.setText(first.toString())
                    binding.tvAllTransitions.setText(second.toString())
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "setResultHitsHosts >>> " + e.message)
        }
    }

    /**
     * Takes the visit and product-view strings as they come and shows them unchanged. Each turns
     * black only when its parsed double is above zero, e.g. "12" gives black and "0" stays grey.
     */
    fun setResultHitsHostsIO(resultIO: StatisticModelIO) {
        val colorGray = requireContext().getCompatColor(R.color.grey)
        val colorBlack = requireContext().getCompatColor(R.color.textColor)
        binding.tvAllShows.setTextColor(colorGray)
        binding.tvAllTransitions.setTextColor(colorGray)

        if (resultIO.infoIO.visits.doubleFromString() > 0) {
            binding.tvAllShows.setTextColor(colorBlack)
        }
        if (resultIO.infoIO.productViews.doubleFromString() > 0) {
            binding.tvAllTransitions.setTextColor(colorBlack)
        }

        binding.tvAllShows.text = resultIO.infoIO.visits
        binding.tvAllTransitions.text = resultIO.infoIO.productViews
    }

    /**
     * Adapts the loader callbacks to this fragment's views. Each callback writes into the binding
     * and ends the progress indicator where the shown code calls onStopLoad or hideProgress.
     */
    private inner class DataLoader : StatisticLoaderAbstract(
        apiService,
        statisticApiInterface,
        companySettingsRepository,
        requireContext()
    ) {
        /**
         * The IO hits result goes straight to setResultHitsHostsIO, outside any try block.
         */
        override fun onLoadIO(resultIO: StatisticModelIO) {
            setResultHitsHostsIO(resultIO)
        }

        /**
         * Shows the remaining sum as the raw string, and shows each count only when it is above
         * zero, otherwise "0" in grey. The progress bar is hidden once all four fields are set,
         * whether or not the order pages are still loading.
         */
        override fun onLoadProSale(resultProSale: StatisticProSaleModel) {
            try {
                binding.tvLeftMoneyProsale.text = "0"
                if (!resultProSale.total_sum_left.isNullOrEmpty() && resultProSale.total_sum_left.length > 0) {
                    val colorBlack = requireContext().getCompatColor(R.color.textColor)
                    binding.tvLeftMoneyProsale.setTextColor(colorBlack)
                    binding.tvLeftMoneyProsale.text = resultProSale.total_sum_left
                } else {
                    val colorGray = requireContext().getCompatColor(R.color.grey)
                    binding.tvLeftMoneyProsale.setTextColor(colorGray)
                    binding.tvLeftMoneyProsale.text = "0"
                }


                // A null count and a zero count both fall into the grey "0" branch.
                if (resultProSale.active_ads != null && resultProSale.active_ads.toInt() > 0) {
                    val colorBlack = requireContext().getCompatColor(R.color.textColor)
                    binding.tvActiveOrdersProsale.setTextColor(colorBlack)
                    binding.tvActiveOrdersProsale.text = resultProSale.active_ads.toString()

                } else {
                    val colorGray = requireContext().getCompatColor(R.color.grey)
                    binding.tvActiveOrdersProsale.setTextColor(colorGray)
                    binding.tvActiveOrdersProsale.text = "0"
                }

                if (resultProSale.shown_total != null && resultProSale.shown_total.toInt() > 0) {
                    val colorBlack = requireContext().getCompatColor(R.color.textColor)
                    binding.tvAllShowsProsale.setTextColor(colorBlack)
                    binding.tvAllShowsProsale.text = resultProSale.shown_total.toString()

                } else {
                    val colorGray = requireContext().getCompatColor(R.color.grey)
                    binding.tvAllShowsProsale.setTextColor(colorGray)
                    binding.tvAllShowsProsale.text = "0"
                }

                if (resultProSale.clicked_total != null && resultProSale.clicked_total.toInt() > 0) {
                    val colorBlack = requireContext().getCompatColor(R.color.textColor)
                    binding.tvAllTransitionsProsale.setTextColor(colorBlack)
                    binding.tvAllTransitionsProsale.text = resultProSale.clicked_total.toString()

                } else {
                    val colorGray = requireContext().getCompatColor(R.color.grey)
                    binding.tvAllTransitionsProsale.setTextColor(colorGray)
                    binding.tvAllTransitionsProsale.text = "0"
                }

                onStopLoad()
            } catch (e: Exception) {
                Log.e(TAG, "onLoadProSale >>> " + e.message)
            }
        }

        /**
         * Keeps the result in hitsHosts, then shows the figures for the current choice.
         */
        override fun onLoad(result: StatisticModel) {
            try {
                hitsHosts = result
                setResultHitsHosts(result)
            } catch (e: Exception) {
                Log.e(TAG, "DataLoader onLoad >>> " + e.message)
            }
        }

        /**
         * Adds each page's orders to listOrders and shows num_orders from that page's response.
         * While currentPage is below lastPage it requests the next page of the same range. With
         * currentPage 1 and lastPage 3 it fetches pages 2 and 3, then counts the orders on all
         * three pages.
         */
        override fun onLoadOrders(result: OrdersResponse) {
            try {
                listOrders.addAll(result.orders)

                if (result.num_orders > 0) {
                    val colorBlack = requireContext().getCompatColor(R.color.textColor)
                    binding.tvOrders.setTextColor(colorBlack)
                    binding.tvOrders.text = result.num_orders.toString()

                } else {
                    val colorGray = requireContext().getCompatColor(R.color.grey)
                    binding.tvOrders.setTextColor(colorGray)
                    binding.tvOrders.text = "0"
                }

                // Later pages reuse the stored startDate and endDate with the same day-bound
                // suffixes as the first request.
                if (result.pagination.currentPage < result.pagination.lastPage) {
                    val param = HashMap<String, Any>()
                    param[page] = result.pagination.currentPage + 1
                    param[dateStart] = "$startDate 00:00"
                    param[dateEnd] = "$endDate 23:59"
                    dataLoader!!.requestOrders(param)
                } else {
                    // Runs only after the last page. The active count comes from the orders
                    // gathered here, not from a server total. An order with a null status throws,
                    // and the catch below logs it.
                    var count = 0
                    for (item in listOrders) {
                        if (item.status!!.id == choiceStatus.toLong()) count++
                    }

                    if (count > 0) {
                        val colorBlack = requireContext().getCompatColor(R.color.textColor)
                        binding.tvActiveOrders.setTextColor(colorBlack)
                        binding.tvActiveOrders.text = count.toString()

                    } else {
                        val colorGray = requireContext().getCompatColor(R.color.grey)
                        binding.tvActiveOrders.setTextColor(colorGray)
                        binding.tvActiveOrders.text = "0"
                    }
                    // Only the final page of orders hides the progress bar.
                    onStopLoad()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onLoadProSale >>> " + e.message)
            }
        }

        /**
         * Shows progress and greys the four ProSale counters before a load.
         */
        override fun onStartLoad() {
            showProgress()
            val colorGray = requireContext().getCompatColor(R.color.grey)
            binding.tvAllShowsProsale.setTextColor(colorGray)
            binding.tvAllTransitionsProsale.setTextColor(colorGray)

            binding.tvLeftMoneyProsale.setTextColor(colorGray)
            binding.tvActiveOrdersProsale.setTextColor(colorGray)
        }

        override fun onStopLoad() {
            hideProgress()
        }

        /**
         * Errors from the hits requests are not shown to the user. Other errors open a dialog when
         * retrofit is true and a toast when it is false, and fall back to a generic message when
         * the text is null or empty. Progress is hidden in every case.
         */
        override fun onErrorLoad(error: String?, retrofit: Boolean, isHitsHosts: Boolean) {
            if (!isHitsHosts)
                try {
                    if (!error.isNullOrEmpty()) {
                        if (retrofit) {
                            DialogHelper.ShowErrorDialog(error, activity as Context)
                        } else {
                            this@StatisticFragment.toast(error)
                        }
                    } else {
                        this@StatisticFragment.toast(R.string.something_wrong)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onErrorLoad >>> " + e.message)
                }
            hideProgress()
        }
    }

    /**
     * Formats the current time as a short date in the given language, the form the tab ranges and
     * requests use.
     */
    private fun getFormattedTimeNow(locale: String): String =
        dateFormatter.format(
            timeMillis = DateTimeUtils.getCurrentTimeStamp(),
            format = DateFormat.SHORT_DATE,
            locale = locale
        )

    /**
     * Same format as getFormattedTimeNow, but for the moment daysBefore days earlier.
     */
    private fun getFormattedDateWithDaysBefore(locale: String, daysBefore: Int): String =
        dateFormatter.format(
            timeMillis = DateTimeUtils.getTimeStampWithDaysBefore(daysBefore),
            format = DateFormat.SHORT_DATE,
            locale = locale
        )

    companion object {
        private const val TAG = "StatisticFragment"
        private const val DAYS_COUNT_YESTERDAY = 1
        // Days subtracted from today. Today itself counts, so 6 and 29 give 7-day and 30-day
        // ranges.
        private const val DAYS_COUNT_7 = 6
        private const val DAYS_COUNT_30 = 29

        private const val ARG_POSITION = "posType"
        // Builds the fragment with the given position stored in its arguments under ARG_POSITION.
        fun newInstance(position: Int): StatisticFragment {
            val f: Fragment = StatisticFragment()
            val b = Bundle()
            b.putInt(ARG_POSITION, position)
            f.arguments = b
            return f as StatisticFragment
        }
    }
}
