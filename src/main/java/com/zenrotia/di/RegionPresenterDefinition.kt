/*
 * Builds a RegionPresenter from the shared OrdersInteractor; OrdersModule registers it as a
 * factory, so every lookup gets a new presenter.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.region.RegionPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegionPresenterDefinition : (Scope, ParametersHolder) -> RegionPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = RegionPresenter(

        scope.get<OrdersInteractor>()
    )
}
