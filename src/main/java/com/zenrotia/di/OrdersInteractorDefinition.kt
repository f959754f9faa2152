/*
 * Builds OrdersInteractor from the API interface plus the executor and network services that
 * NetworkModule registers as singletons; OrdersModule keeps the result as one shared instance.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersInteractorDefinition : (Scope, ParametersHolder) -> OrdersInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = OrdersInteractor(
        scope.get<ApiInterface>(),
        scope.get<ExecutorService>(),
        scope.get<NetworkServiceImplKoin>()
    )
}
