/*
 * Turns a list of paid packages into tabs keyed by product count and a screen state for the chosen
 * tab, and sends show and buy-click analytics. tariffsData must run first: it caches the list,
 * emits the tab keys and the first tab's state. onTabSelected then filters the cached list for the
 * chosen count.
 */
package com.zenrotia.ui.payWay.new_tariff_packages

import androidx.lifecycle.ViewModel
import com.zenrotia.ui.payWay.new_tariff_packages.entities.TariffPackagesScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.LandingMixClickEvent
import ua.midanor.b2b.core_analytics.events.LandingMixShowEvent
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffPackagesViewModel(
    private val companySettingsRepository: CompanySettingsRepository,
    private val baseAnalytics: BaseAnalytics
) : ViewModel() {

    /**
     * No replay and one buffer slot, so tryEmit does not suspend, but only collectors already
     * subscribed receive the keys.
     */
    private val _fTabs = MutableSharedFlow<List<Int>>(extraBufferCapacity = 1)
    val fTabs: SharedFlow<List<Int>> = _fTabs.asSharedFlow()

    private val _fBuyPackage = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val fBuyPackage: SharedFlow<Int> = _fBuyPackage.asSharedFlow()

    private val _fScreenState = MutableStateFlow(TariffPackagesScreenState())
    val fScreenState: StateFlow<TariffPackagesScreenState> = _fScreenState.asStateFlow()

    /**
     * Null until tariffsData gets a non-empty list; onTabSelected filters this cached list.
     */
    private var packagesData: List<PaidPackageViewModel>? = null

    /**
     * Sends the show event once per ViewModel instance.
     */
    init {
       baseAnalytics.send(
           LandingMixShowEvent(
               companyId = companySettingsRepository.getCompanyId(),
               token = companySettingsRepository.getUserId(),
               packageType = companySettingsRepository.getCompanyPackageType()
           )
       )
    }

    fun tariffsData(list: List<PaidPackageViewModel>?) {
        // Null or empty input leaves tabs, cache and state unchanged.
        if (list.isNullOrEmpty()) return

        packagesData = list
        // groupBy keeps first-appearance order, e.g. counts [5, 10, 5] give tabs [5, 10] and the
        // first tab holds both packages with 5.
        val tabsData = list.groupBy { it.numProducts }

        val keys: List<Int> = tabsData.keys.filterNotNull()
        _fTabs.tryEmit(keys)

        val firstGoodsCount: Int = keys.firstOrNull() ?: 0

        val goodsByCountData = tabsData[firstGoodsCount] ?: emptyList()

        // Built fresh rather than copied, so selectTabPosition resets to null; with no keys,
        // goodsCount becomes 0 and the package list is empty.
        val firstTabState =
            TariffPackagesScreenState(firstGoodsCount, packages = goodsByCountData)
        _fScreenState.tryEmit(firstTabState)
    }

    fun onBuyTariffClicked(packageId: Int, packageTitle: String) {
        _fBuyPackage.tryEmit(packageId)
        baseAnalytics.send(
            LandingMixClickEvent(
                companyId = companySettingsRepository.getCompanyId(),
                label = packageTitle,
                token = companySettingsRepository.getUserId(),
                packageType = companySettingsRepository.getCompanyPackageType()
            )
        )
    }

    fun onTabSelected(goodsCount: Int?, position: Int) {
        // Null when nothing is cached yet; a null goodsCount matches only packages whose count is
        // null.
        val packageItemsByGoodsCount: List<PaidPackageViewModel>? = packagesData?.filter { it.numProducts == goodsCount }
        val newState = _fScreenState.value.copy(
            goodsCount = goodsCount,
            selectTabPosition = position,
            packages = packageItemsByGoodsCount
        )
        _fScreenState.tryEmit(newState)
    }

}
