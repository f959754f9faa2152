/*
 * Builds a ShowTTNPresenter from the container's DeliveryInteractor, the shared OrdersInteractor
 * and the application context; OrdersModule registers it as a factory.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowTtnPresenterDefinition : (Scope, ParametersHolder) -> ShowTTNPresenter {

    /**
     * androidContext() must be registered at Koin start, and the cast needs an Application.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ShowTTNPresenter(

        scope.get<DeliveryInteractor>(),
        scope.get<OrdersInteractor>(),
        scope.androidContext().applicationContext as Application
    )
}
