/*
 * Turns loaded paid packages into tab keys and a screen state, and sends analytics when the screen
 * is shown and when a package is bought. tariffsData is expected to be called with the package
 * list. It emits the distinct product counts to fTabs and puts the full list into fScreenState.
 * fTabs and fBuyPackage keep no replay, so a value emitted while nothing collects is lost, while
 * fScreenState always holds the latest state.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.v2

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

class NewTariffPackagesV2ViewModel constructor(
    private val companySettingsRepository: CompanySettingsRepository,
    private val baseAnalytics: BaseAnalytics
) : ViewModel() {

    private var packagesData: List<PaidPackageViewModel>? = null

    // region flows
    private val _fTabs = MutableSharedFlow<List<Int>>(extraBufferCapacity = 1)
    val fTabs: SharedFlow<List<Int>> = _fTabs.asSharedFlow()

    private val _fBuyPackage = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val fBuyPackage: SharedFlow<Int> = _fBuyPackage.asSharedFlow()

    private val _fScreenState = MutableStateFlow(TariffPackagesScreenState())
    val fScreenState: StateFlow<TariffPackagesScreenState> = _fScreenState.asStateFlow()
    // endregion

    init {
        // Runs once per ViewModel instance, so the show event is sent one time even if the screen
        // is re-created while the ViewModel survives.
        val event = LandingMixShowEvent(
            companySettingsRepository.getCompanyId(),
            companySettingsRepository.getUserId(),
            companySettingsRepository.getCompanyPackageType()
        )
        baseAnalytics.send(event)
    }

    /**
     * Null or empty input returns without emitting anything and leaves the previous tabs and state
     * in place.
     */
    fun tariffsData(data: List<PaidPackageViewModel>?) {
        if (!data.isNullOrEmpty()) {
            packagesData = data
            val tabsMap = mutableMapOf<Int?, MutableList<PaidPackageViewModel>>()

            data.forEach { paidPackage ->
                val key = paidPackage.numProducts
                val tariffPackages = tabsMap.getOrPut(key) { mutableListOf() }
                tariffPackages.add(paidPackage)
            }
            // Keys keep their first-seen order and null counts are dropped. For example,
            // numProducts 50, null, 100, 50 give tabs [50, 100] and goodsCount 50. If every count
            // is null, tabs is empty and goodsCount falls back to 0.
            val tabs = tabsMap.keys.filterNotNull()
            _fTabs.tryEmit(tabs)

            val screenState = TariffPackagesScreenState(
                goodsCount = tabs.firstOrNull() ?: 0,
                packages = data
            )
            _fScreenState.value = screenState
        }
    }

    fun onBuyTariffClicked(packageId: Int, packageTitle: String) {
        // With one buffer slot, tryEmit fails and this id is not delivered if a collector has not
        // yet taken the previous one. The click event below is sent either way.
        _fBuyPackage.tryEmit(packageId)

        val event = LandingMixClickEvent(
            companySettingsRepository.getCompanyId(),
            packageTitle,
            companySettingsRepository.getUserId(),
            companySettingsRepository.getCompanyPackageType()
        )
        baseAnalytics.send(event)
    }


}
