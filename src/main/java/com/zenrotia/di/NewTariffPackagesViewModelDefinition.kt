/*
 * Builds a NewTariffPackagesViewModel for Koin by resolving CompanySettingsRepository and
 * BaseAnalytics from the requesting scope. The parameters holder goes unused, and each invocation
 * returns a new view model.
 */
package com.zenrotia.di

import com.zenrotia.ui.payWay.new_tariff_packages.NewTariffPackagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

internal object NewTariffPackagesViewModelDefinition : (Scope, ParametersHolder) -> NewTariffPackagesViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        NewTariffPackagesViewModel(
            scope.get<CompanySettingsRepository>(),
            scope.get<BaseAnalytics>()
        )

}
