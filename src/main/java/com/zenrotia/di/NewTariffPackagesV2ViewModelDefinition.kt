/*
 * Builds a NewTariffPackagesV2ViewModel for Koin from the CompanySettingsRepository and
 * BaseAnalytics in the scope. Apart from the class it constructs, it matches the non-V2
 * definition, and it ignores injection parameters.
 */
package com.zenrotia.di

import com.zenrotia.ui.payWay.new_tariff_packages.v2.NewTariffPackagesV2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

internal object NewTariffPackagesV2ViewModelDefinition : (Scope, ParametersHolder) -> NewTariffPackagesV2ViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        NewTariffPackagesV2ViewModel(
            scope.get<CompanySettingsRepository>(),
            scope.get<BaseAnalytics>()
        )

}
