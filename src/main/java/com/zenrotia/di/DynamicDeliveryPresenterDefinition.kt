/*
 * Creates a DynamicDeliveryPresenter for Koin from four dependencies looked up in the requesting
 * scope: both interactors, the DynamicDeliverySchemaSingle and a LanguageCodeProvider. Injection
 * parameters are ignored, and each call constructs a new presenter.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

internal object DynamicDeliveryPresenterDefinition : (Scope, ParametersHolder) -> DynamicDeliveryPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): DynamicDeliveryPresenter =
        DynamicDeliveryPresenter(
            scope.get<DeliveryInteractor>(),
            scope.get<OrdersInteractor>(),
            scope.get<DynamicDeliverySchemaSingle>(),
            scope.get<LanguageCodeProvider>()
        )
}
