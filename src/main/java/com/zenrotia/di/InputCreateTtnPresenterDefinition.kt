/*
 * Builds an InputCreateTTNPresenter from the container's OrdersInteractor and the application
 * context.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InputCreateTtnPresenterDefinition : (Scope, ParametersHolder) -> InputCreateTTNPresenter {

    /**
     * androidContext() needs a context registered at Koin start, and the cast requires its
     * applicationContext to be an Application.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InputCreateTTNPresenter(

        scope.get<OrdersInteractor>(),
        scope.androidContext().applicationContext as Application
    )
}
