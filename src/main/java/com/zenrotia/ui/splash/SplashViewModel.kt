/*
 * Loads company settings on request and reports the outcome to the splash screen as labels. The
 * repository call runs in viewModelScope. Success publishes the company id, an unauthorized
 * failure publishes a logout, and any other failure publishes a displayable error. Every outcome
 * passes through publish into a shared flow that replays the latest label.
 */
package com.zenrotia.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.ui.splash.models.SplashScreenLabel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.onFailure
import ua.midanor.b2b.core_kmm.onSuccess
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError

class SplashViewModel(
    private val companySettingsRepository: CompanySettingsRepository
) : ViewModel() {

    /**
     * replay = 1 keeps the last label, so a collector that subscribes after the emission still
     * receives it.
     */
    private val _labels = MutableSharedFlow<SplashScreenLabel>(replay = 1)
    val labels: SharedFlow<SplashScreenLabel> = _labels.asSharedFlow()

    fun loadSettings() {
        viewModelScope.launch {
            companySettingsRepository.loadCompanySettingsAndSaveToStorage()
                .onSuccess {
                    // The company id is read from the repository after the load-and-save
                    // succeeded, then turned into a string.
                    publish(
                        SplashScreenLabel.AuthDataLoaded(
                            companyId = companySettingsRepository.getCompanyId().toString()
                        )
                    )
                }
                .onFailure {
                    // The failure is mapped to a domain error first so an unauthorized response
                    // can be told apart from other errors.
                    when (val domainError = mapNetworkErrorToDomainError(it)) {
                        is DomainError.UnauthorizedError -> {
                            publish(SplashScreenLabel.LogOut)
                        }

                        else -> {
                            publish(SplashScreenLabel.LoadingError(domainError.mapToDefaultPromError()))
                        }
                    }
                }
        }
    }

    private fun publish(label: SplashScreenLabel) {
        // tryEmit does not suspend, so publish needs no coroutine of its own.
        _labels.tryEmit(label)
    }
}
