/*
 * Builds a DeliveryInfoPresenter for Koin from the delivery and orders interactors in the
 * requesting scope plus the application object. The parameters holder is never read, so callers
 * cannot pass per-instance arguments.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryInfoPresenterDefinition : (Scope, ParametersHolder) -> DeliveryInfoPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryInfoPresenter {
        return DeliveryInfoPresenter(
            scope.get<DeliveryInteractor>(),
            scope.get<OrdersInteractor>(),
            scope.androidContext().applicationContext as Application
        )
    }
}
