/*
 * Loads Prom sales statistics for a chosen period and exposes them as screen state, plus one-off
 * error messages. Selecting a tab resets the state to that period and cancels any running load. On
 * the IO dispatcher it then fetches every page of orders for the date range, then the pro-sale
 * stats, then the company stats. The results are merged into the state on the main dispatcher. The
 * order list and page counter are shared fields that each load resets first. Any failure goes
 * through the exception handler, which hides progress and emits a message.
 */
package com.zenrotia.ui.statistic

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.R
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.statistic.NewStatisticModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.ui.statistic.models.StatisticProSaleModel
import com.zenrotia.utils.NetworkUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import kotlinx.coroutines.channels.BufferOverflow

class StatisticPromViewModel(
    private val apiService: ApiInterface,
    private val statisticApiService: ApiInterfaceStatisticIO,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Application,
    private val companySettingsRepository: CompanySettingsRepository
) : ViewModel() {

    companion object {
        /**
         * Status id that marks an order as completed when counting completedOrders.
         */
        private const val COMPLETED_ORDER_STATUS = 3L
    }

    private var activeJob: Job? = null
    private var orderPage = 1
    private val orders: MutableList<OrderModel> = mutableListOf()
    /**
     * Written only inside the paging loop; true while the last response reported more pages.
     */
    private var isNeeLoadOrders = true

    private val _screenState = MutableStateFlow(StatisticPromState())
    val screenState: StateFlow<StatisticPromState> = _screenState.asStateFlow()

    /**
     * One extra slot with DROP_OLDEST keeps tryEmit from failing when a collector is slow; an
     * unread older message is replaced by the newer one.
     */
    private val _error = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val error: SharedFlow<String> = _error.asSharedFlow()

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        hideProgress()
        // HTTP errors get their text from NetworkErrorHandler; other errors use their own message,
        // or the generic string when it is null or empty.
        val message = if (exception is HttpException) {
            NetworkErrorHandler().errorHandler(exception).message!!
        } else {
            exception.message.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.something_wrong)
        }
        _error.tryEmit(message)
    }

    /**
     * @param index definite statistic period
     * @see StatsPeriod
     */
    fun onTabSelected(index: Int, startDate: String, endDate: String) {
        // Indexes outside the enum, such as -1 or 4, yield null and the call does nothing.
        val selectedPeriod = StatsPeriod.getPeriodByIndex(index) ?: return
        loadStatistics(selectedPeriod, startDate, endDate)
    }

    private fun loadStatistics(selectedPeriod: StatsPeriod, startDate: String, endDate: String) {
        // Replacing the whole state rather than copying it clears the previous period's figures
        // before loading.
        _screenState.tryEmit(
            StatisticPromState(
                selectedPeriod = selectedPeriod
            )
        )
        // A previous load still running is cancelled so its results do not land in this period's
        // state.
        if (activeJob?.isActive == true) activeJob?.cancel()

        // When offline, only progress is hidden; the reset state stays and no error is emitted.
        if (!NetworkUtil.isNetworkAvailable()) {
            hideProgress()
            return
        }
        activeJob = viewModelScope.launch(dispatcherProvider.io + coroutineExceptionHandler) {
            // Orders accumulate across pages, so the list and page counter restart here for each
            // load.
            orders.clear()
            orderPage = 1

            do {
                // The start and end dates get 00:00 and 23:59 so that both boundary days are fully
                // covered.
                val model = apiService.loadOrders(
                    orderPage,
                    "$startDate 00:00",
                    "$endDate 23:59"
                )

                orderPage++
                orders.addAll(model.orders)

                // Loops until currentPage reaches lastPage; for example, lastPage 3 makes requests
                // for pages 1, 2 and 3.
                isNeeLoadOrders =
                    model.pagination.currentPage < model.pagination.lastPage
            } while (isNeeLoadOrders)

            val sortItems = hashMapOf<String, String>().apply {
                put("from", startDate)
                put("to", endDate)
            }
            val statsProSale = apiService.loadStatsProSale(sortItems)

            val companySettings = companySettingsRepository.companySettings()
            // companyId is null when no settings are stored; the period string comes from the
            // enum.
            val model = statisticApiService.getCompanyStats(
                companySettings?.companyId,
                selectedPeriod.period,
                "prom"
            )
            // Called from the IO thread; StateFlow tryEmit can be used from any thread.
            hideProgress()
            withContext(dispatcherProvider.main) {
                showStats(model, statsProSale)
            }
        }
    }

    /**
     * Copies the current state, so the period set by loadStatistics is kept. String figures are
     * parsed with doubleFromString, and nullable numbers default to 0f. Orders with no status are
     * not counted as completed.
     */
    private fun showStats(statistics: NewStatisticModel, proSale: StatisticProSaleModel) {
        _screenState.tryEmit(
            _screenState.value.copy(
                isVisibleBadge = checkIsVisibleBadge(),
                ordersCount = orders.size,
                completedOrders = orders.count { it.status?.id == COMPLETED_ORDER_STATUS },
                visitsCount = statistics.list?.visits.doubleFromString().toFloat(),
                viewedGoodsCount = statistics.list?.productViews.doubleFromString().toFloat(),
                proSaleBudget = proSale.old_balance.doubleFromString().toFloat(),
                activeAds = proSale.active_ads?.toFloat() ?: 0f,
                catalogProSale = proSale.catalog_prosale_balance.doubleFromString().toFloat(),
                totalTransitions = proSale.clicked_total?.toFloat() ?: 0f,
                bonus = proSale.bonus_prosale_balance.doubleFromString().toFloat(),
                totalImpressions = proSale.shown_total?.toFloat() ?: 0f
            )
        )
    }

    /**
     * The badge shows only for users without the manager role whose package is not marked unpaid
     * and whose package id is not 0.
     */
    private fun checkIsVisibleBadge(): Boolean {
        val companySettings = companySettingsRepository.companySettings()
        val isManager = companySettings.isContainsRole(UserRole.COMPANY_MANAGER)
        val isMenuPlusEmpty = companySettings?.isPackagePaid == false ||
                companySettings?.packageId == 0L
        return !isManager && !isMenuPlusEmpty
    }

    /**
     * Used by both the load and the exception handler, so it only flips the flag on whatever the
     * current state is.
     */
    private fun hideProgress() {
        _screenState.tryEmit(_screenState.value.copy(isProgressVisible = false))
    }
}
