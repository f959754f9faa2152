/*
 * Builds a PaymentsPresenter for Koin from the container's PaymentsInteractor; resolution fails if
 * no PaymentsInteractor definition is loaded.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.PaymentsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsPresenterDefinition : (Scope, ParametersHolder) -> PaymentsPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentsPresenter(

        scope.get<PaymentsInteractor>()
    )
}
