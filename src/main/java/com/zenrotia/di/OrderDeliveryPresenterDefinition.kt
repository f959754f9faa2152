/*
 * Builds an OrderDeliveryPresenter for Koin, injecting the OrdersInteractor singleton, so each new
 * presenter shares the same interactor instance.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.OrderDeliveryPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDeliveryPresenterDefinition : (Scope, ParametersHolder) -> OrderDeliveryPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderDeliveryPresenter(

        scope.get<OrdersInteractor>()
    )
}
